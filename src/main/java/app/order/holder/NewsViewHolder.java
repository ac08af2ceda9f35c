/*
 * Renders one notice in a list row and reports taps on it. The constructor caches the child views
 * and the item's context; bind switches between a read and an unread style based on the processed
 * flag, fills the title, summary, date and time, and installs a click listener that posts a
 * NoticeClickEvent on the default EventBus. Subscribers receive only the position passed to bind.
 */
package app.order.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.cavalier.net.Response.NotifyListDetail;

import org.greenrobot.eventbus.EventBus;

import app.event.NoticeClickEvent;
import com.selnotor.cavalier.commonui.utils.DateUtil;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final RelativeLayout root;
    private final ImageView newsIcon, newsPoint;
    private final TextView title, content, dateText, timeText;

    public NewsViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        newsIcon = (ImageView) itemView.findViewById(R.id.iv_news_icon);
        newsPoint = (ImageView) itemView.findViewById(R.id.iv_news_point);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        content = (TextView) itemView.findViewById(R.id.tv_content);
        dateText = (TextView) itemView.findViewById(R.id.tv_yyd);
        timeText = (TextView) itemView.findViewById(R.id.tv_hms);
    }

    /**
     * The listener captures position when bind runs, so a row must be bound again after its
     * position changes for the event to carry the new index.
     */
    public void bind(NotifyListDetail data, final int position) {
        // Both branches set the icon, the dot visibility and all four text colors, so a recycled
        // holder never keeps the previous notice's look; read items hide the dot and grey out
        // every text.
        if (data.processed) {
            newsIcon.setImageResource(R.mipmap.icon_annou_ed);
            newsPoint.setVisibility(View.GONE);
            title.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
            content.setTextColor(ContextCompat.getColor(context,R.color.color_bbbbbb));
            dateText.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
            timeText.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
        } else {
            newsIcon.setImageResource(R.mipmap.icon_annou_un);
            newsPoint.setVisibility(View.VISIBLE);
            title.setTextColor(ContextCompat.getColor(context, R.color.color_41444e));
            content.setTextColor(ContextCompat.getColor(context,R.color.color_9397a1));
            dateText.setTextColor(ContextCompat.getColor(context, R.color.color_9397a1));
            timeText.setTextColor(ContextCompat.getColor(context, R.color.color_9397a1));
        }
        title.setText(UiUtil.checkString(data.title));
        content.setText(UiUtil.checkString(data.summary));
        dateText.setText(DateUtil.formatDate(data.createTime));
        timeText.setText(DateUtil.formatTime(data.createTime));
        // Each bind replaces the previous listener, so the row holds only one at a time.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the adapter position wrapped in NoticeClickEvent for subscribers to handle.
                EventBus.getDefault().post(new NoticeClickEvent(position));
            }
        });
    }

}
