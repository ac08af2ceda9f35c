/*
 * Callbacks through which picker logic pushes photo lists, folder lists, camera-tile state,
 * previews, one folder's photos and user messages to the screen.
 */
package app.picker.callback;

import app.picker.model.Folder;
import app.picker.model.Photo;

import java.util.List;

public interface PhotoPickerView extends BaseView{
    void showPhotos(List<Photo> photos);

    void showFolders(List<Folder> folders, List<Photo> photos);

    void updateCamera(boolean showCamera, int cameraCount);

    void showPreviewPhotos(List<Photo> photos);

    void showFolderPhotos(String title, Folder folder);

    void showMessage(String message);
}
