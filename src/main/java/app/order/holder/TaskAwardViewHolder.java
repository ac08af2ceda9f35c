/*
 * Renders one daily task reward row: the constructor caches the views and the context, and bind
 * styles the row by completion status and writes the task count and the reward amount.
 */
package app.order.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.net.Response.TaskAward;

import app.util.MoneyFormat;

public class TaskAwardViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final TextView task, reward;
    private final ImageView statusIcon;
    private final View split;

    public TaskAwardViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        task = (TextView) itemView.findViewById(R.id.tv_task);
        reward = (TextView) itemView.findViewById(R.id.tv_reward);
        statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
        split = itemView.findViewById(R.id.view_split);
    }

    public void bind(TaskAward taskAward) {
        // Both branches set the divider color and the icon, so a recycled row does not keep the
        // previous item's completed look.
        if (taskAward.status) {
            split.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffd800));
            statusIcon.setImageResource(R.mipmap.task_reward_complete);
        } else {
            split.setBackgroundColor(ContextCompat.getColor(context, R.color.color_cccccc));
            statusIcon.setImageResource(R.mipmap.task_reward_uncomplete);
        }
        // The label joins two string resources, the second formatted with tasksCount; the reward
        // resource receives awards as yuan text, e.g. 500 becomes 5.00.
        task.setText(String.format("%s%s", context.getString(R.string.everyday_rider_task),
                context.getString(R.string.everyday_task, taskAward.tasksCount)));
        reward.setText(context.getString(R.string.complete_task_reward_sum,
                MoneyFormat.formatLongYuan(taskAward.awards)));
    }


}
