/*
 * Binds the camera cell and routes its click to the hosting activity by checking the view's
 * context, rather than holding a listener. bind hides the cell with both GONE and zero height, so
 * the item stays in the adapter but takes no space, and restores a normal height when it is shown
 * again.
 */
package app.picker.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * The first cell of the photo grid: opens the camera. Its context (the picker activity) hears
 * the click when it implements CameraClickListener.
 */
public class CameraViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT = R.layout.picker_item_camera;

    /** Implemented by the activity hosting the grid. */
    public interface CameraClickListener {
        void onCameraClicked();
    }

    private final TextView countView;

    public CameraViewHolder(View itemView) {
        super(itemView);
        countView = (TextView) itemView.findViewById(R.id.tv_camera_count);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context does not implement the interface, for instance a wrapped context,
                // the click does nothing.
                if (v.getContext() instanceof CameraClickListener) {
                    ((CameraClickListener) v.getContext()).onCameraClicked();
                }
            }
        });
    }

    /**
     * Shows the cell only when showCamera is set; count (photos taken so far) is shown when
     * positive.
     */
    public void bind(boolean showCamera, int count) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (showCamera) {
            itemView.setVisibility(View.VISIBLE);
            // Only a height of 0, as set by the hide branch, is reset. Any other height is left as
            // the layout gave it, so showing the cell never overrides a fixed height.
            if (lp != null && lp.height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(lp);
            }
        } else {
            itemView.setVisibility(View.GONE);
            if (lp != null) {
                lp.height = 0;
                itemView.setLayoutParams(lp);
            }
        }
        if (countView != null) {
            // The text is set even while hidden. Count 0 leaves an invisible "0"; count 3 shows
            // "3".
            countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            countView.setText(String.valueOf(count));
        }
    }
}
