/*
 * Serializable album holding an id, display name, cover photo and photo list; GalleryScanner fills
 * it and the adapters read the name and photos.
 */
package app.picker.model;

import java.io.Serializable;
import java.util.List;

public class Folder implements Serializable {
    private int folderId;
    private String folderName;
    private Photo coverPhoto;
    private List<Photo> photoList;

    public void setFolderId(int folderId) {
        this.folderId = folderId;

    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public Photo getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(Photo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    /**
     * Keeps the given list by reference, so adds to it after this call show up here.
     */
    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}
