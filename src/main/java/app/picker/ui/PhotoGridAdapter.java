/*
 * Backs the picker's photo grid: position 0 is always a camera tile and each later position shows
 * a photo from the current folder, found by subtracting the one-row header offset. Callers supply
 * the folder, the selected list and the camera state, then notify the RecyclerView; photo cells
 * are bound with their selected flag and order from the selected list.
 */
package app.picker.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennonix.image.ugallery.activity.ActivityGalleryImage;

import app.picker.common.PickerSettings;
import app.picker.common.ThumbnailLoader;
import app.picker.holder.CameraViewHolder;
import app.picker.holder.PhotoViewHolder;
import app.picker.listener.PhotoSelectListener;
import app.picker.model.Folder;
import app.picker.model.Photo;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter {
    final public int TYPE_CAMERA = 0;
    final public int TYPE_PHOTO = 1;
    List<Photo> selected;
    private Context context;
    private PhotoSelectListener listener;
    private ThumbnailLoader loader;
    private Folder folder = null;
    /**
     * Count of leading non-photo rows; photo indexes are shifted by it, so grid position 3 shows
     * photo index 2.
     */
    private int headerCount = 1;
    private int cameraCount;
    private boolean showCamera = true;

    public Folder getFolder() {
        return folder;
    }

    public PhotoGridAdapter(Context context, PhotoSelectListener listener) {

        // Starts empty, so no cell is marked selected until setSelected supplies a list.
        selected = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        loader = new ThumbnailLoader(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_CAMERA) {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(CameraViewHolder.LAYOUT, parent, false);
            viewHolder = new CameraViewHolder(itemView);
            return viewHolder;
        }
        itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(PhotoViewHolder.LAYOUT, parent, false);
        viewHolder = new PhotoViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            CameraViewHolder cameraViewHolder= (CameraViewHolder) holder;
            cameraViewHolder.bind(showCamera,cameraCount);
            return;
        }

        if (holder instanceof PhotoViewHolder) {
            // With headerCount 1, grid position 1 reads the folder's first photo; photo cells only
            // exist once a folder is set.
            Photo photo = folder.getPhotoList().get(position - headerCount);
            boolean isSelected = selected.contains(photo);
            int selectPosition = selected.indexOf(photo);
            ((PhotoViewHolder) holder).bind(photo, isSelected, selectPosition, listener, loader);
        }

    }

    @Override
    public int getItemCount() {
        // The extra 1 is the camera tile, matching headerCount; with no folder the grid holds only
        // that tile.
        if (folder == null) return 1;
        return folder.getPhotoList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0&& position < headerCount ) {
            return TYPE_CAMERA;
        }
        return TYPE_PHOTO;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public void setSelected(List<Photo> selected) {
        this.selected = selected;
    }
    /**
     * Only when the context is ActivityGalleryImage and it reports a capture is the PickerSettings
     * instance updated with both flags true.
     */
    public void refreshAfterCapture(){
        if(context instanceof ActivityGalleryImage){
            boolean isCapture=((ActivityGalleryImage) context).isCaptured();
            if(isCapture){
                System.out.println(isCapture);
                PickerSettings.getInstance().update(true,true);
            }
        }
    }

    /**
     * Read when the header cell is next bound; the visible tile changes only after the adapter is
     * notified.
     */
    public void setCameraState(boolean needCamera, int cameraCount) {
        this.showCamera=needCamera;
        this.cameraCount=cameraCount;
    }
}
