/*
 * Builds the picker's folder list from one MediaStore query of JPEG and PNG images, newest first.
 * Each readable non-empty file becomes a Photo, grouped by bucket id; the result starts with an
 * all-photos folder, then one folder per bucket in first-seen order, so each cover is that
 * folder's newest photo.
 */
package app.picker.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selnotor.cavalier.R;
import app.picker.model.Folder;
import app.picker.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryScanner {

    public static List<Folder> loadFolders(Context context,List<Photo> selected) {
        List<Folder> folderList = new ArrayList<>();

        String[] projection = new String[] {
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.DATA
        };

        ArrayList<Folder> folders = new ArrayList<>();
        Map<Integer, Folder> folderHashMap = new HashMap<Integer, Folder>();

        // Id 0 marks the all-photos folder; it is inserted before the loop so it stays at index 0.
        Folder allFolder = new Folder();
        allFolder.setFolderId(0);
        allFolder.setFolderName(context.getResources().getString(R.string.all_photo));
        allFolder.setPhotoList(new ArrayList<Photo>());
        folders.add(0, allFolder);

        // Paths in previousPhotos are skipped and paths in latestPhotos are added to selected;
        // both lists start empty here.
        List<String> previousPhotos = new ArrayList<>();
        List<String> latestPhotos = new ArrayList<>();
        Cursor cursor = null;
        try {

            // Either MIME type matches; sorting by DATE_TAKEN DESC makes the first photo seen per
            // folder its newest.
            cursor=MediaStore.Images.Media.query(context.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
            if (cursor != null) {
                int columnIndexFolder = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int commandFolderId = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                while (cursor.moveToNext()) {
                    int folderId = cursor.getInt(commandFolderId);
                    String folderTitle = cursor.getString(columnIndexFolder);

                    int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int columnIndexImageId = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    cursor.getInt(columnIndexImageId);
                    String photoPath = cursor.getString(columnIndexData);



                    File photoFile = new File(photoPath);
                    // Entries whose file is missing or has length 0 are skipped before any folder
                    // is touched, so such a bucket gets no folder.
                    if ((previousPhotos != null && previousPhotos.contains(photoPath))
                            || !photoFile.exists()
                            || photoFile.length() <= 0) {
                        continue;
                    }

                    Photo photo = new Photo();
                    photo.setUri(Uri.parse("file://" + photoPath));

                    if (allFolder.getCoverPhoto() == null) {
                        allFolder.setCoverPhoto(photo);
                    }

                    allFolder.getPhotoList().add(photo);

                    // Buckets are keyed by BUCKET_ID, so two folders with the same display name
                    // stay separate.
                    Folder page = folderHashMap.get(folderId);
                    if (page == null) {
                        page = new Folder();
                        page.setPhotoList(new ArrayList<Photo>());
                        page.setFolderId(folderId);
                        page.setFolderName(folderTitle);
                        page.setCoverPhoto(photo);

                        folderHashMap.put(folderId, page);
                        folders.add(page);
                    }
                    page.getPhotoList().add(photo);

                    // The same Photo object goes into the all folder, its bucket folder and
                    // possibly selected.
                    if (latestPhotos != null && latestPhotos.size() > 0 && latestPhotos.contains(photoPath)) {
                        selected.add(photo);
                    }
                }
            }

        } catch (Exception e) {
            // folders collected so far are still returned
        } finally {
            // Closed in finally so the cursor is released even when the scan stops on an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Copied into a fresh list; the all folder is first even when the query fails or finds
        // nothing.
        folderList.addAll(folders);
        if (latestPhotos != null) {
            latestPhotos.clear();
        }
        return folderList;
    }
}
