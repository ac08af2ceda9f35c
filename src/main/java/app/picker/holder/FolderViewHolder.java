/*
 * Fills one folder row from a Folder and hands cover loading to the shared ThumbnailLoader. The
 * click reports the row's adapter position rather than the Folder, so the listener must look the
 * folder up in its own list.
 */
package app.picker.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.R;

import app.picker.common.ThumbnailLoader;
import app.picker.listener.FolderSelectListener;
import app.picker.model.Folder;

/**
 * A row of the folder list: cover, name and number of photos; a click selects the folder.
 */
public class FolderViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT = R.layout.picker_item_folder;

    private final ImageView cover;
    private final TextView name;
    private final TextView count;

    public FolderViewHolder(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.iv_folder_cover);
        name = (TextView) itemView.findViewById(R.id.tv_folder_name);
        count = (TextView) itemView.findViewById(R.id.tv_folder_count);
    }

    public void bind(Folder folder, final FolderSelectListener listener, ThumbnailLoader loader) {
        loader.display(folder.getCoverPhoto(), cover);
        name.setText(folder.getFolderName());
        // A null photo list counts as an empty folder and shows 0 instead of failing.
        int size = folder.getPhotoList() == null ? 0 : folder.getPhotoList().size();
        count.setText(String.valueOf(size));
        // The listener is replaced on every bind, so a recycled row always reports to the listener
        // of its latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, so it stays right
                // after items move. NO_POSITION, seen during a layout change or removal, drops the
                // click.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onFolderSelected(position);
                }
            }
        });
    }
}
