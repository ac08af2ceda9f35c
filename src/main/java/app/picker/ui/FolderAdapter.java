/*
 * Feeds a RecyclerView one row per Folder; every row shares the listener set via setListener and a
 * single ThumbnailLoader built from the constructor's context.
 */
package app.picker.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.picker.common.ThumbnailLoader;
import app.picker.holder.FolderViewHolder;
import app.picker.listener.FolderSelectListener;
import app.picker.model.Folder;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    List<Folder> folders= new ArrayList<>();

    private Context context;
    private ThumbnailLoader loader;
    private FolderSelectListener listener;

    /** Replaces the rows; the caller notifies the adapter. */
    public void setFolders(List<Folder> folders) {
        // Null becomes an empty list so getItemCount and binding never see null; a non-null list
        // is kept by reference.
        this.folders = folders != null ? folders : new ArrayList<Folder>();
    }

    public void setListener(FolderSelectListener listener) {
        // Handed to each row when it is bound, not when it is created.
        this.listener = listener;
    }

    public FolderAdapter(Context context) {
        this.context=context;
        loader=new ThumbnailLoader(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(FolderViewHolder.LAYOUT,parent,false);
        return new FolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ((FolderViewHolder)holder).bind(folders.get(position),listener,loader);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
