/*
 * Shows withdrawal records in a RecyclerView. setWithdraws copies the given records into the
 * adapter's own list, replacing the earlier contents, and redraws. Each row is filled by
 * WithdrawViewHolder.bind.
 */
package app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.holder.WithdrawViewHolder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.net.Response.WithdrawInfo;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter {
    private List<WithdrawInfo> withdraws = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_withdraw_detail, viewGroup, false);
        return new WithdrawViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vViewHolder, int i) {
        WithdrawViewHolder viewHolder = (WithdrawViewHolder) vViewHolder;
        viewHolder.bind(withdraws.get(i));
    }

    @Override
    public int getItemCount() {
        return withdraws.size();
    }

    public void setWithdraws(List<WithdrawInfo> withdraws) {
        this.withdraws.clear();
        // Because the records are copied, later changes to the caller's list stay hidden until the
        // next setWithdraws call; a null argument throws.
        this.withdraws.addAll(withdraws);
        notifyDataSetChanged();
    }
}
