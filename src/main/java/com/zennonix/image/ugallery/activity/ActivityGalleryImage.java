/*
 * Lets the user pick device photos and returns their paths to the caller. onCreate reads the
 * options and builds a three-column grid with a folder list stacked over it, then loads folders on
 * a background thread once read access exists; showFolders puts the scan result on screen. The
 * selected list is the one shared state: grid taps, camera captures and the preview screen all
 * edit or replace its contents, and finishWithPhotos turns it into the result. Grid positions are
 * always shifted by one for the camera cell at position 0.
 */
package com.zennonix.image.ugallery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.selnotor.cavalier.R;

import app.gallery.PictureSelector;
import app.picker.callback.PhotoPickerView;
import app.picker.common.PickerSettings;
import app.picker.holder.CameraViewHolder;
import app.picker.listener.FolderSelectListener;
import app.picker.listener.PhotoSelectListener;
import app.picker.model.Folder;
import app.picker.model.Photo;
import app.picker.ui.FolderAdapter;
import app.picker.ui.PhotoGridAdapter;
import app.picker.util.GalleryScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker: a grid of the device's photos (camera cell first), a folder list opened from the
 * toolbar, a preview for multi-selection. Returns the chosen file path under
 * PictureSelector.EXTRA_IMAGE_PATH (the first one) and all of them under EXTRA_RESULT_PATHS.
 * Single choice returns on the first tap; multi-choice returns from the toolbar's done button.
 */
public class ActivityGalleryImage extends ActivityUGalleryBase implements PhotoPickerView, PhotoSelectListener,
        FolderSelectListener, CameraViewHolder.CameraClickListener {
    /**
     * Intent keys read in onCreate; start fills the first three, and the last is written into the
     * result.
     */
    public static final String EXTRA_MULTI_SELECT = "gallery_multi_select";
    public static final String EXTRA_MAX_COUNT = "gallery_max_count";
    public static final String EXTRA_SHOW_CAMERA = "gallery_show_camera";
    public static final String EXTRA_RESULT_PATHS = "gallery_result_paths";

    /** The request code ActivityTakePhotos is started with. */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PREVIEW = 1002;
    private static final int REQUEST_READ_IMAGES = 1003;

    private boolean multiSelect;
    private int maxCount;
    private boolean showCamera;
    /**
     * Set after a camera capture in multi-select, cleared each time showFolders applies a scan.
     */
    private boolean captured;
    /**
     * Number of captures made here, passed to the grid adapter with the camera flag.
     */
    private int cameraCount;

    /**
     * Final, so it is only ever cleared and refilled in place; the grid adapter is given this same
     * list in onCreate.
     */
    private final ArrayList<Photo> selected = new ArrayList<>();
    /**
     * Replaced on every scan; onFolderSelected indexes into it.
     */
    private List<Folder> folders = new ArrayList<>();
    private PhotoGridAdapter gridAdapter;
    private FolderAdapter folderAdapter;
    private RecyclerView folderList;

    public static void start(Activity activity, int requestCode, boolean multiSelect, int maxCount, boolean showCamera) {
        Intent intent = new Intent(activity, ActivityGalleryImage.class);
        intent.putExtra(EXTRA_MULTI_SELECT, multiSelect);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiSelect = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false);
        // Defaults to 9 for multi-select and 1 otherwise, and is clamped to at least 1, so 0 or -3
        // become 1.
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, multiSelect ? 9 : 1));
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        FrameLayout root = new FrameLayout(this);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        gridAdapter = new PhotoGridAdapter(this, this);
        gridAdapter.setSelected(selected);
        // cameraCount is still 0 here.
        gridAdapter.setCameraState(showCamera, cameraCount);
        grid.setAdapter(gridAdapter);
        root.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Added after the grid in the same FrameLayout, so when visible it covers the grid; it
        // starts hidden.
        folderList = new RecyclerView(this);
        folderList.setBackgroundColor(Color.WHITE);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderAdapter = new FolderAdapter(this);
        folderAdapter.setListener(this);
        folderList.setAdapter(folderAdapter);
        folderList.setVisibility(View.GONE);
        root.addView(folderList, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        setTitle(getString(R.string.all_photo));
        // The album label from the base class may be absent; when present, tapping it toggles the
        // folder list.
        if (selectedAlbum != null) {
            selectedAlbum.setText(getString(R.string.all_photo));
            selectedAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }
        // The done button returns the current selection; updateDoneButton decides whether it is
        // enabled.
        setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPhotos(selected);
            }
        });
        updateDoneButton();

        // Below Android M access is granted at install time, so folders load at once; otherwise
        // loading waits for onRequestPermissionsResult.
        if (hasReadPermission()) {
            loadFolders();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{readPermission()}, REQUEST_READ_IMAGES);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when PickerSettings reports a pending rescan and read access is held.
        if (PickerSettings.getInstance().consumeRescan() && hasReadPermission()) {
            loadFolders();
        }
    }

    /** Whether a photo was taken with the camera since the grid was last reloaded. */
    public boolean isCaptured() {
        return captured;
    }

    // ------------------------------------------------------------------ loading

    private static String readPermission() {
        return Manifest.permission.READ_EXTERNAL_STORAGE; // targetSdkVersion 25 reads the gallery under this one
    }

    private boolean hasReadPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_IMAGES) {
            // An empty result array, as when the request is interrupted, counts as a refusal and
            // shows the empty state with a message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadFolders();
            } else {
                getStateLayout().showEmpty("没有读取相册的权限");
            }
        }
    }

    private void loadFolders() {
        // The loading state is shown on the UI thread before the background scan starts.
        getStateLayout().showLoading();
        final Context appContext = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Handed to the scanner and then to showFolders, which merges its entries into the
                // selection.
                final List<Photo> found = new ArrayList<>();
                final List<Folder> result = GalleryScanner.loadFolders(appContext, found);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The scan may finish after the screen started closing; its result is then
                        // dropped.
                        if (!isFinishing()) {
                            showFolders(result, found);
                        }
                    }
                });
            }
        }, "gallery-scan").start();
    }

    // ------------------------------------------------------------------ PhotoPickerView

    @Override
    public void showPhotos(List<Photo> photos) {
        // Wraps a flat list in an unnamed-path folder titled as all photos; a null list becomes
        // empty.
        Folder folder = new Folder();
        folder.setFolderName(getString(R.string.all_photo));
        folder.setPhotoList(photos != null ? photos : new ArrayList<Photo>());
        showFolderPhotos(folder.getFolderName(), folder);
    }

    @Override
    public void showFolders(List<Folder> folderList, List<Photo> photos) {
        folders = folderList != null ? folderList : new ArrayList<Folder>();
        if (photos != null) {
            for (Photo photo : photos) {
                // Adds scan-reported photos to the selection, skipping duplicates and stopping at
                // the cap: with max 9 and 8 selected, only the first new one is added.
                if (!selected.contains(photo) && selected.size() < maxCount) {
                    selected.add(photo);
                }
            }
        }
        captured = false;
        folderAdapter.setFolders(folders);
        folderAdapter.notifyDataSetChanged();
        // Keeps showing the folder with the same name as before the reload, falling back to the
        // first folder.
        Folder current = gridAdapter.getFolder();
        Folder show = folders.isEmpty() ? null : folders.get(0);
        if (current != null) {
            for (Folder f : folders) {
                if (f.getFolderName() != null && f.getFolderName().equals(current.getFolderName())) {
                    show = f;
                    break;
                }
            }
        }
        // An empty folder is still shown so the grid clears; without a camera cell there is
        // nothing to tap, so the empty state is shown and the rest is skipped.
        if (show == null || show.getPhotoList() == null || show.getPhotoList().isEmpty()) {
            if (show != null) {
                showFolderPhotos(show.getFolderName(), show);
            }
            if (!showCamera) {
                getStateLayout().showEmpty("没有图片");
                return;
            }
        } else {
            showFolderPhotos(show.getFolderName(), show);
        }
        getStateLayout().showContent();
        updateDoneButton();
    }

    @Override
    public void updateCamera(boolean show, int count) {
        showCamera = show;
        cameraCount = count;
        gridAdapter.setCameraState(show, count);
        // Only the camera cell at position 0 is refreshed.
        gridAdapter.notifyItemChanged(0);
    }

    @Override
    public void showPreviewPhotos(List<Photo> photos) {
        // Opens at the first photo; the single-mode flag is the opposite of multiSelect.
        ActivityPreviewImage.start(this, REQUEST_PREVIEW, new ArrayList<>(photos), selected, 0, !multiSelect, maxCount);
    }

    @Override
    public void showFolderPhotos(String title, Folder folder) {
        setTitle(title);
        if (selectedAlbum != null) {
            selectedAlbum.setText(title);
        }
        gridAdapter.setFolder(folder);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    // ------------------------------------------------------------------ listeners

    /** Position includes the camera cell. */
    private Photo photoAt(int position) {
        Folder folder = gridAdapter.getFolder();
        // Position 0 is the camera cell, so position 1 maps to photo 0; the camera cell and
        // out-of-range positions give null.
        int index = position - 1;
        if (folder == null || folder.getPhotoList() == null || index < 0 || index >= folder.getPhotoList().size()) {
            return null;
        }
        return folder.getPhotoList().get(index);
    }

    @Override
    public void onPhotoSelected(int position) {
        Photo photo = photoAt(position);
        if (photo == null) {
            return;
        }
        // Single mode replaces the selection and returns at once.
        if (!multiSelect) {
            selected.clear();
            selected.add(photo);
            finishWithPhotos(selected);
            return;
        }
        // Tapping a selected photo deselects it; a new one at the cap shows a message and changes
        // nothing.
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (selected.size() >= maxCount) {
            showMessage(String.format("最多只能选择%s张图片", maxCount));
            return;
        } else {
            selected.add(photo);
        }
        gridAdapter.notifyDataSetChanged();
        updateDoneButton();
    }

    @Override
    public void onPreviewClicked(int position) {
        // In single mode a preview tap acts as a plain selection.
        if (!multiSelect) {
            onPhotoSelected(position);
            return;
        }
        Folder folder = gridAdapter.getFolder();
        if (folder == null || folder.getPhotoList() == null || photoAt(position) == null) {
            return;
        }
        // Opens on the tapped photo, shifted by one for the camera cell exactly as in photoAt.
        ActivityPreviewImage.start(this, REQUEST_PREVIEW, new ArrayList<>(folder.getPhotoList()), selected,
                position - 1, false, maxCount);
    }

    @Override
    public void onFolderSelected(int position) {
        if (position >= 0 && position < folders.size()) {
            Folder folder = folders.get(position);
            showFolderPhotos(folder.getFolderName(), folder);
        }
        // The folder list closes even when the position was out of range.
        folderList.setVisibility(View.GONE);
    }

    @Override
    public void onCameraClicked() {
        // In multi-select a full selection blocks the camera, which is why a capture is later
        // added without a cap check.
        if (multiSelect && selected.size() >= maxCount) {
            showMessage(String.format("最多只能选择%s张图片", maxCount));
            return;
        }
        ActivityTakePhotos.start(this, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or one with no data leaves everything unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            String path = data.getStringExtra(PictureSelector.EXTRA_IMAGE_PATH);
            if (path == null) {
                return;
            }
            Photo photo = new Photo();
            photo.setUri(Uri.parse(path.startsWith("/") ? "file://" + path : path));
            if (!multiSelect) {
                selected.clear();
                selected.add(photo);
                finishWithPhotos(selected);
                return;
            }
            selected.add(photo);
            captured = true;
            cameraCount++;
            gridAdapter.setCameraState(showCamera, cameraCount);
            // Marks the gallery for a rescan, done in onResume, so the new photo appears.
            gridAdapter.refreshAfterCapture();
            updateDoneButton();
        } else if (requestCode == REQUEST_PREVIEW) {
            // The preview returns the whole selection, which replaces ours rather than being
            // merged.
            ArrayList<Photo> chosen = (ArrayList<Photo>) data.getSerializableExtra(ActivityPreviewImage.EXTRA_SELECTED);
            if (chosen != null) {
                selected.clear();
                selected.addAll(chosen);
                gridAdapter.notifyDataSetChanged();
                updateDoneButton();
            }
            // The preview's done flag returns the selection without a second tap on this screen.
            if (data.getBooleanExtra(ActivityPreviewImage.EXTRA_DONE, false)) {
                finishWithPhotos(selected);
            }
        }
    }

    private void updateDoneButton() {
        // Multi-select shows count over cap, such as 2/9; single mode shows no text.
        setRightButtonText(multiSelect ? "完成(" + selected.size() + "/" + maxCount + ")" : "");
        // Never enabled in single mode, where selection finishes on tap.
        setRightButtonEnabled(multiSelect && !selected.isEmpty());
    }

    private void finishWithPhotos(List<Photo> photos) {
        // An empty selection returns nothing and leaves the screen open.
        if (photos.isEmpty()) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            Uri uri = photo.getUri();
            // File URIs become plain paths; any other scheme, such as content, is kept as the full
            // URI string.
            paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        Intent data = new Intent();
        // The first path goes under the single-image key, and the full list under
        // EXTRA_RESULT_PATHS.
        data.putExtra(PictureSelector.EXTRA_IMAGE_PATH, paths.get(0));
        data.putStringArrayListExtra(EXTRA_RESULT_PATHS, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
