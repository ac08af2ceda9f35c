/*
 * Position-based callbacks for selecting a grid photo or opening its preview.
 */
package app.picker.listener;

public interface PhotoSelectListener {
    void onPhotoSelected(int position);
    void onPreviewClicked(int position);
}
