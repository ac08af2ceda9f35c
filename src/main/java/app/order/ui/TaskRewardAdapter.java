/*
 * Shows task award entries in a RecyclerView. addAwards appends to the held list and redraws, so
 * repeated calls accumulate entries rather than replace them. The framework overrides delegate to
 * createHolder and bindHolder, which inflate the row and fill it through TaskAwardViewHolder.bind.
 */
package app.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.holder.TaskAwardViewHolder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.net.Response.TaskAward;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardAdapter extends RecyclerView.Adapter  {
    private List<TaskAward> awards = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TaskAwardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TaskAwardViewHolder createHolder(ViewGroup parent, int i) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_task_reward, parent, false);
        return new TaskAwardViewHolder(v);
    }

    public void bindHolder(TaskAwardViewHolder holder, int position) {
        holder.bind(awards.get(position));
    }

    @Override
    public int getItemCount() {
        return awards.size();
    }

    public void addAwards(List<TaskAward> mis) {
        // No duplicate check: adding the same list twice shows every entry twice; a null argument
        // throws.
        this.awards.addAll(mis);
        notifyDataSetChanged();
    }
}
