/*
 * Callback receiving the list position of a chosen folder.
 */
package app.picker.listener;

public interface FolderSelectListener {
    void onFolderSelected(int position);
}
