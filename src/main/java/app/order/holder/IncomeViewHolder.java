/*
 * Renders one income or expense record in a list row: the constructor caches the child views, and
 * bind writes the signed amount, a trade-type label and the creation time from an IncomeInfo.
 * Every branch in bind sets both text and color, so a recycled row never keeps the previous
 * record's styling.
 */
package app.order.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.DateUtil;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.IncomeInfo;

import app.util.MoneyFormat;
import app.util.StringChecks;

public class IncomeViewHolder extends RecyclerView.ViewHolder {
    private final RelativeLayout root;
    private TextView tradeType, time, price;

    public IncomeViewHolder(View itemView) {
        super(itemView);
        root = (RelativeLayout) itemView.findViewById(R.id.rl_income_root);
        tradeType = (TextView) itemView.findViewById(R.id.tv_trade_type);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        price = (TextView) itemView.findViewById(R.id.tv_price);
    }

    public void bind(IncomeInfo info) {
        // The sign comes only from the positive flag and the amount is formatted as given, so 1250
        // cents shows as +12.50 or -12.50.
        if (info.positive) {
            price.setText(String.format("%s%s", "+", MoneyFormat.formatLongYuan(info.amount)));
            price.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_41444e));
        } else {
            price.setText(String.format("%s%s", "-", MoneyFormat.formatLongYuan(info.amount)));
            price.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_fb4e23));
        }
        // The label is remark when remark is non-empty, otherwise desc; when the chosen text is
        // exactly 充值 it gets 押金 in front, e.g. an empty remark with desc 充值 gives 押金充值.
        if(TextUtils.isEmpty(info.remark)){
            if("充值".equals(UiUtil.checkString(info.desc))){
                tradeType.setText(String.format("%s%s","押金",UiUtil.checkString(info.desc)));
            }else {
                tradeType.setText(String.format("%s",UiUtil.checkString(info.desc)));
            }
        }else {
            if("充值".equals(StringChecks.emptyIfNull(info.remark))){
                tradeType.setText(String.format("%s%s","押金",StringChecks.emptyIfNull(info.remark)));
            }else {
                tradeType.setText(String.format("%s",StringChecks.emptyIfNull(info.remark)));
            }
        }
        time.setText(DateUtil.getTimeFormatComplete(info.createTime));
    }
}
