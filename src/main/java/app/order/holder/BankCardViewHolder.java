/*
 * Shows one card type in a list row: the constructor looks up the icon and name views once, and
 * bind fills them from a CardTypeInfo each time the row is reused.
 */
package app.order.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.net.Response.CardTypeInfo;

public class BankCardViewHolder extends RecyclerView.ViewHolder {
    private final ImageView bankIcon;
    private final TextView bankName;

    public BankCardViewHolder(View itemView) {
        super(itemView);
        bankIcon = (ImageView) itemView.findViewById(R.id.iv_bank_icon);
        bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);

    }

    public void bind(CardTypeInfo cardTypeInfo) {
        // cardIcon is used as a drawable resource id, not as a URL or bitmap.
        bankIcon.setImageResource(cardTypeInfo.cardIcon);
        bankName.setText(cardTypeInfo.cardName);
    }
}
