/*
 * Renders one withdrawal record: the constructor caches four text views, and bind fills the status
 * line, title, amount and time from a WithdrawInfo.
 */
package app.order.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.DateUtil;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.WithdrawInfo;

import app.util.MoneyFormat;

public class WithdrawViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private TextView time;
    private TextView price;
    private TextView desc;

    public WithdrawViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        desc = (TextView) itemView.findViewById(R.id.tv_desc);
    }

    public void bind(WithdrawInfo withdrawInfo) {
        // isFinished picks both the status string and its color; setting both in each branch keeps
        // a recycled row from showing the previous record's state.
        if(withdrawInfo.isFinished){
            desc.setText(itemView.getContext().getString(R.string.already_account));
            desc.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.color_41444e));
        }else {
            desc.setText(itemView.getContext().getString(R.string.watting_play_money));
            desc.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.color_9397a1));
        }

        title.setText(UiUtil.checkString(withdrawInfo.desc));
        // amount is in cents and gets a ¥ prefix, so 10000 shows as ¥100.00.
        price.setText(String.format("%s%s","¥",MoneyFormat.formatLongYuan(withdrawInfo.amount)));
        time.setText(DateUtil.getTimeFormatComplete(withdrawInfo.time));

    }
}
