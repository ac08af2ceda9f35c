/*
 * Holds income records for a RecyclerView and drops any record whose desc or remark equals the
 * literal "提现" before display. setIncomes filters the caller's list in place, then copies the
 * remaining records into the adapter's own list and redraws. Each row is filled by
 * IncomeViewHolder.bind.
 */
package app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.holder.IncomeViewHolder;
import app.util.StringChecks;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.IncomeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IncomeDetailAdapter extends RecyclerView.Adapter {
    private List<IncomeInfo> incomes = new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income_detail, viewGroup, false);
        return new IncomeViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vViewHolder, int i) {
        IncomeViewHolder viewHolder = (IncomeViewHolder) vViewHolder;
        viewHolder.bind(incomes.get(i));
    }

    @Override
    public int getItemCount() {
        return incomes.size();
    }

    public void setIncomes(List<IncomeInfo> incomes) {
        // Clearing first makes each call replace the shown records rather than append to them.
        this.incomes.clear();

        // Removing through the iterator lets the list shrink during the loop, but it mutates the
        // caller's list, which must therefore support remove. For example, [a with desc "提现", b]
        // leaves [b] both here and for the caller.
        for (Iterator<IncomeInfo> iterator = incomes.iterator(); iterator.hasNext(); ) {
            IncomeInfo incomeInfo = iterator.next();
            // A match on either field is enough to drop the record.
            if ("提现".equals(UiUtil.checkString(incomeInfo.desc))
                    || "提现".equals(StringChecks.emptyIfNull(incomeInfo.remark))) {
                iterator.remove();
            }
        }

        this.incomes.addAll(incomes);

        notifyDataSetChanged();
    }
}
