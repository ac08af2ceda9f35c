/*
 * Lists notices in a RecyclerView and tracks which ones are processed. setNotices replaces the
 * contents. markProcessed and markAllProcessed set the flag on the held entries and redraw.
 * hasUnprocessed compares the processed count with the list size, and getIds collects every notice
 * id. openDetail starts the detail screen for one notice using the Activity given to the
 * constructor.
 */
package app.order.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.order.holder.NewsViewHolder;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;
import com.selnotor.cavalier.net.Response.NotifyListDetail;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    private List<NotifyListDetail> notices;
    private Activity activity;
    /**
     * Reused buffer: getIds refills and returns this same instance on each call, so a list a
     * caller kept from an earlier call changes on the next call.
     */
    private List<String> ids = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NewsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    public NoticeAdapter(Activity context) {
        activity = context;
        notices = new ArrayList<>();
    }

    public NewsViewHolder createHolder(ViewGroup parent, int i) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_layout, parent, false);
        return new NewsViewHolder(v);
    }

    public void bindHolder(NewsViewHolder holder, int position) {
        // The position is passed along with the entry so the holder can use it when binding.
        holder.bind(notices.get(position), position);
    }

    @Override
    public int getItemCount() {
        return null == notices ? 0 : notices.size();
    }

    public void setNotices(List<NotifyListDetail> lotices) {
        this.notices.clear();
        // The list itself is copied, but the entries are shared objects, so setting processed here
        // also changes the caller's entries; a null argument throws from addAll.
        notices.addAll(lotices);
        hasUnprocessed();

        notifyDataSetChanged();
    }

    public void markProcessed(int position) {
        // The position must be a valid index, otherwise get throws; the redraw below refreshes
        // every row, not only this one.
        notices.get(position).processed = true;

        notifyDataSetChanged();
    }

    public boolean hasUnprocessed() {
        int count = 0;
        for (NotifyListDetail item : notices) {
            if (item.processed) {
                count++;
            }
        }
        // Example: three notices with two processed gives 2 != 3, so true; an empty list gives 0
        // != 0, so false.
        return count != notices.size();
    }

    public List<String> getIds() {
        ids.clear();

        for (NotifyListDetail item : notices) {
            // Ids are collected in list order and kept as they are, duplicates and nulls included.
            ids.add(item.id);
        }

        return ids;
    }

    public void markAllProcessed() {
        for (NotifyListDetail item : notices) {
            item.processed = true;
        }

        notifyDataSetChanged();
    }

    public void openDetail(int position) {
        // Opens the detail screen by that notice's id; the position must be valid.
        ActivityNoticeDetail.start(activity, notices.get(position).id);
    }
}
