/*
 * Captures a photo through the system camera for a calling activity and hands the picture's path
 * back as a result extra. A caller starts it with start or startWithOptions, which set static crop
 * and compress switches. onCreate then runs launchCamera, which builds a target file and Uri,
 * keeps both in fields and launches the capture intent. onActivityResult takes the camera result
 * and, depending on the switches, sends the picture to PictureSelector for cropping or compression
 * or returns it as is; a cropped image comes back through a second result. The file and Uri fields
 * survive activity recreation through the saved-instance bundle.
 */
package com.zennonix.image.ugallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import app.picker.util.FileProviderAuthority;

import app.gallery.PictureSelector;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import top.zibin.luban.Luban;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivityTakePhotos extends Activity {

    /**
     * Static, so the value set by start or startWithOptions before launching is the one the new
     * instance reads; it stays set for later launches until changed.
     */
    private static boolean cropEnabled = false;
    /**
     * Only startWithOptions writes this, so start keeps whatever an earlier startWithOptions call
     * left here.
     */
    private static boolean compressEnabled = false;
    /**
     * Target file and Uri handed to the camera; onActivityResult reads them after the camera
     * returns, so both must outlive recreation of the activity.
     */
    private File imageFile;
    private Uri imageUri = null;

    public static void start(Activity activity,
                             boolean crop) {
        cropEnabled = crop;
        Intent intent = new Intent(activity,
                ActivityTakePhotos.class);
        // The caller's onActivityResult sees request code 1001 when this activity finishes.
        activity.startActivityForResult(intent, 1001);
    }

    public static void startWithOptions(Activity activity,
                                        boolean crop,
                                        boolean compress) {
        cropEnabled = crop;
        compressEnabled = compress;
        Intent intent = new Intent(activity,
                ActivityTakePhotos.class);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated while the camera was open, so
        // the earlier file and Uri are restored instead of launching a second capture; without
        // this imageUri would be null and onActivityResult would drop the photo.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("imageFile");
            if (path != null) {
                imageFile = new File(path);
            }
            imageUri = savedInstanceState.getParcelable("imageUri");
        } else {
            launchCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getPath());
        }
        // Written even when null; getParcelable then returns null on restore.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Always scans imageUri, the camera target, even when the returned image is a cropped or
     * compressed copy.
     */
    private void sendMediaScanBroadcast() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, from the camera or the crop screen, finishes without setResult, so
        // the caller receives RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
        } else {
            // 1001: photo taken by the camera
            if (requestCode == 1001) {
                if (imageUri != null) {
                    // Cropping takes precedence: with both switches on, compression happens only
                    // after the crop result arrives below.
                    if (cropEnabled) {
                        PictureSelector.startCrop(this, imageUri);
                    } else {
                        if (compressEnabled) {
                            returnResultUri(PictureSelector.compress(imageFile
                                    .getPath()));
                        } else {
                            returnResultPath(imageFile.getPath());
                        }
                    }
                }
            }
            // 1200: cropped image returned
            if (requestCode == PictureSelector.REQUEST_CROP) {
                Uri uri = PictureSelector.getCropResult(data);
                if (compressEnabled) {
                    returnResultUri(PictureSelector.compress(uri));
                } else {
                    returnResultUri(uri);
                }
            }
        }
    }

    private void returnResultUri(Uri uri) {
        // The Uri's path is used as a file path; if no file exists there the activity neither sets
        // a result nor finishes.
        String filePath = uri.getPath();
        File file = new File(filePath);
        if (file.exists()) {
            sendMediaScanBroadcast();
            Intent intent = new Intent();
            intent.putExtra(PictureSelector.EXTRA_IMAGE_PATH, uri.getPath());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void returnResultPath(String path) {
        File file = new File(path);
        if (file.exists()) {
            sendMediaScanBroadcast();
            Intent intent = new Intent();
            intent.putExtra(PictureSelector.EXTRA_IMAGE_PATH, path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    protected void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // When no camera app resolves, the activity finishes without starting the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {

            File imageDirectory = null;

            if (isSdCardMounted()) {
                //in sd card
                imageDirectory = new File(Environment
                        .getExternalStorageDirectory(), "/DCIM/camera/");
            } else {
                //in internal storage
                imageDirectory = Environment.getDataDirectory();
            }

            // Names the file after the capture time to the second, in the form
            // yyyyMMdd_HHmmss.jpg; the fixed locale makes the name independent of the device
            // locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.CHINA);
            String currDate = formatter.format(new Date(System
                    .currentTimeMillis()));

            imageFile = new File(imageDirectory,
                    currDate + ".jpg");

            if (!imageDirectory.isDirectory()) {
                imageDirectory.mkdirs();
            }

            if (imageDirectory != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    if (imageUri == null) {
                        imageUri = Uri.fromFile(imageFile);
                    }
                } else {
                    if (imageUri == null) {
                        imageUri = FileProvider.getUriForFile(this,
                                FileProviderAuthority.getAuthority(),
                                imageFile);
                    }
                }

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                // Grants read and write on the Uri to each package that can handle the capture
                // intent, so whichever camera app is picked can write the photo there.
                List<ResolveInfo> resInfoList =
                        getPackageManager()
                                .queryIntentActivities(intent,
                                        PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, imageUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent
                                    .FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            startActivityForResult(intent, 1001);
        } else {
            finish();
        }
    }

    public boolean isSdCardMounted() {
        String sdStatus = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount or any other state makes launchCamera fall
        // back to the data directory.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    /**
     * Compresses the file with Luban on the io scheduler, then switches to the main thread to
     * return the result through returnResultUri.
     */
    private void compressAndReturn(File imageFile) {
        Flowable.just(imageFile).observeOn(Schedulers.io()).map(new Function<File, File>() {
                  @Override
                  public File apply(File file) throws Exception {
                      File index = Luban.with(ActivityTakePhotos.this)
                              .load(file)
                              .get();
                      return index;
                  }
              }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                  @Override
                  public void accept(File file) throws Exception {
                      returnResultUri(PictureSelector.toUri(file));
                  }
              },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        returnResultUri(null);
                    }
                });
    }
}
