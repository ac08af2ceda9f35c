/*
 * Drives one update from configuration to install. The Builder fills in UpdateInfo and options,
 * and build() checks the link, md5 and connectivity. It then chooses the temp and apk paths and
 * hands itself as an UpdateTask to a UI callback or the default presenter. start() installs a
 * cached apk whose MD5 matches, or otherwise runs a FileDownloadTask that reports back through the
 * listener methods here. On finish the temp file becomes the apk, which is checked again and
 * installed, unless an error message arrived during the download.
 */
package update.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.xg.updatelib.bean.UpdateInfo;
import com.xg.updatelib.utils.AppUtils;
import com.xg.updatelib.utils.NotificationUtil;
import com.xg.updatelib.utils.UpdateFileUtils;

import app.toast.UpdateError;
import app.toast.UpdateToast;
import update.listener.ActionCallback;
import update.listener.MessageUpdateListener;
import update.listener.ProgressView;
import update.listener.UpdateTask;
import update.listener.UpdateTaskListener;
import update.progress.DialogProgressView;
import update.progress.NotificationProgressView;
import update.progress.SimpleNotificationProgressView;

import java.io.File;

public class UpdateManager implements MessageUpdateListener, UpdateTask {

    private final UpdateToast errorReporter;
    private boolean enabled;
    private boolean wifiOnly;
    private boolean blocking;
    private boolean useExternalCache;
    private int downloadType;
    private String folder;
    private String fileName;
    private Context context;
    public UpdateInfo info;
    /**
     * tempFile receives the download. apkFile is the same name plus .apk and is the file that gets
     * verified and installed.
     */
    private File apkFile, tempFile;
    /**
     * Set by onMessage during a download. A non-null value in onFinish means this error is shown
     * and nothing is installed.
     */
    private UpdateError pendingError;
    private AsyncTask<Void, Integer, Long> downloadTask;
    private UpdateTaskListener uiCallback;
    private ProgressView downloader, cachedDownloader;

    private UpdateManager(Context context) {
        enabled = false;
        wifiOnly = false;
        blocking = false;
        useExternalCache = false;
        downloadType = 0;
        pendingError = null;
        this.context = context;
        errorReporter = new UpdateToast(context);
    }

    /**
     * Relies on prepareDownload having set apkFile. A file that already matches info.md5 is
     * installed without downloading it again.
     */
    @Override
    public void start() {
        if (UpdateFileUtils.verifyMd5(apkFile, info.md5)) {
            install();
        } else {
            download();
        }
    }

    /**
     * Checks run in order and stop at the first failure: link, then md5, then Wi-Fi when wifiOnly
     * is set, otherwise any network. A failure is only reported, so no paths are prepared and no
     * UI appears.
     */
    private void checkPreconditions() {
        if (TextUtils.isEmpty(info.link)) {
            reportError(new UpdateError(UpdateError.CHECK_NO_LINK));
        } else if (TextUtils.isEmpty(info.md5)) {
            reportError(new UpdateError(UpdateError.CHECK_NO_MD5));
        } else if (wifiOnly) {
            if (UpdateFileUtils.isWifiConnected(context)) {
                prepareDownload();
            } else {
                reportError(new UpdateError(UpdateError.CHECK_NO_WIFI));
            }
        } else {
            if (UpdateFileUtils.isNetworkConnected(context)) {
                prepareDownload();
            } else {
                reportError(new UpdateError(UpdateError.CHECK_NO_NETWORK));
            }
        }
    }

    private void prepareDownload() {
        UpdateFileUtils.log("update md5" + info.md5);
        // The folder and fileName settings give four cases. The directory comes from
        // cacheDirectory when folder is set, otherwise from the external cache dir. The base name
        // is fileName, otherwise the md5. For example, with neither set and md5 abc, tempFile is
        // externalCache/abc and apkFile is externalCache/abc.apk.
        if (folder != null && fileName != null) { //user specified both folder and file name
            File dir = cacheDirectory();
            UpdateFileUtils.refreshDownloadFile(context, info.md5, dir, fileName);
            tempFile = new File(dir, fileName);
            apkFile = new File(dir, fileName + ".apk");
        } else if (folder != null) { //user specified folder only
            File dir = cacheDirectory();
            UpdateFileUtils.refreshDownloadFile(context, info.md5, dir, null);
            tempFile = new File(dir, info.md5); //file name is the md5 hash from the update info
            apkFile = new File(dir, info.md5 + ".apk");
        } else if (fileName != null) { //user specified file name only
            UpdateFileUtils.ensureExternalCacheDir(context);
            UpdateFileUtils.refreshDownloadFile(context, info.md5, null, fileName);
            tempFile = new File(context.getExternalCacheDir(), fileName);
            apkFile = new File(context.getExternalCacheDir(), fileName + ".apk");
        } else { //no folder/name specified
            UpdateFileUtils.ensureExternalCacheDir(context);
            UpdateFileUtils.refreshDownloadFile(context, info.md5, null, null);
            tempFile = new File(context.getExternalCacheDir(), info.md5); //file name is the md5 hash from the update info
            apkFile = new File(context.getExternalCacheDir(), info.md5 + ".apk");
        }
        // The apk path is saved before any UI step, so it is recorded even if the user never
        // starts the update.
        UpdateFileUtils.saveApkPath(context, apkFile);
        // In blocking mode the listener gets true, and the default presenter then starts the task
        // directly. Otherwise it gets false, and the default presenter asks the user first.
        if (blocking) { //use the built-in dialog or the callback
            if (uiCallback != null) {
                uiCallback.onUpdateFinished(this, true); //pass "this" as a UpdateTask
            } else {
                new UpdateDialogPresenter(context).onUpdateFinished(this, true);
            }
        } else {
            if (uiCallback != null) {
                uiCallback.onUpdateFinished(this, false);
            } else {
                new UpdateDialogPresenter(context).onUpdateFinished(this, false);
            }
        }
    }

    private File cacheDirectory() {
        // With useExternalCache, an app files subdirectory named folder is used; otherwise a
        // public directory named folder is used.
        return useExternalCache ? UpdateFileUtils.getFilesSubDir(context, folder) : UpdateFileUtils.getPublicDir(folder);
    }

    /**
     * shouldShow lets some errors pass without any message. The download-time error shown in
     * onFinish does not go through this check.
     */
    private void reportError(UpdateError e) {
        if (e.shouldShow()) {
            errorReporter.showMessage(e);
        }
    }

    @Override
    public UpdateInfo getUpdateInfo() {
        return info;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onMessage(UpdateError error) {
        pendingError = error;
    }

    @Override
    public void onStart() {
        // downloader is assigned by setupDownloader, which download() runs before it executes the
        // task.
        downloader.show();
    }

    @Override
    public void onFinish() {
        // The progress view is closed first, whether the download succeeded or reported an error.
        downloader.dismiss();
        if (pendingError != null) {
            errorReporter.showMessage(pendingError);
        } else {
            tempFile.renameTo(apkFile);
            // The md5 is checked again after the rename, so a corrupt or partial download is
            // reported as DOWNLOAD_VERIFY instead of being installed.
            if (UpdateFileUtils.verifyMd5(apkFile, info.md5)) {
                install();
            } else {
                reportError(new UpdateError(UpdateError.DOWNLOAD_VERIFY));
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        downloader.setProgress(progress);
    }

    private void install() {
        AppUtils.installApk(context, apkFile);
    }

    private void startDownloadTask() {
        // The task is created only when none exists yet, while the progress view is set up again
        // on every call.
        if (downloadTask == null) {
            downloadTask = new FileDownloadTask(this, context, info.link, tempFile);
        }
        setupDownloader();
    }

    private void download() {
        if (context == null)
            throw new NullPointerException("context must not be null");
        startDownloadTask();
        downloadTask.execute();
    }

    private void setupDownloader() {
        // Type 0 gives a progress dialog whose last argument is true only for non-forced updates.
        // Type 1 gives a simple notification, 2 a notification view, and 4 reuses cachedDownloader
        // when one is present.
        switch (downloadType) {
            case 0:
                downloader = new DialogProgressView(context, this, info.force == 0);
                break;
            case 1:
                downloader = new SimpleNotificationProgressView(context);
                break;
            case 2:
                downloader = new NotificationProgressView(context, 0);
                break;
            case 4:
                if (cachedDownloader != null)
                    downloader = cachedDownloader;
                break;
        }
        NotificationUtil.getInstance().setCancelListener(new ActionCallback() {
            @Override
            public void invoke() {

            }
        });
    }

    public static class Builder {
        private UpdateManager instance;

        /**
         * Begins the fluent interface.
         *
         * @param context Any context.
         */
        public Builder(Context context) {
            // The check reads this Builder's own field, so each new Builder creates its own
            // UpdateManager, and the setters below write straight into it.
            if (instance == null) {
                synchronized (Builder.class) {
                    if (instance == null) {
                        instance = new UpdateManager(context);
                    }
                }
            }
        }

        /**
         * Sets the update information.
         *
         * @param info
         * @return this instance
         */
        public Builder withUpdateInfo(UpdateInfo info) {
            instance.info = info;
            return this;
        }

        /**
         * Sets the file name for the downloaded temp file.
         *
         * @param fileName
         * @return this instance
         */
        public Builder withFileName(String fileName) {
            instance.fileName = fileName;
            return this;
        }

        /**
         * Sets the download folder.
         *
         * @param folder folder for the downloaded files
         * @return this instance
         */
        public Builder withFolder(String folder) {
            instance.folder = folder;
            return this;
        }

        /**
         * Sets update download type.
         *
         * @param type
         * @return this instance
         */
        public Builder withDownloadType(int type) {
            instance.downloadType = type;
            return this;
        }

        /**
         * Set a callback that is used instead of the built-in update dialog.
         *
         * @param listener
         * @return this instance
         */
        public Builder withUiCallback(UpdateTaskListener listener) {
            instance.uiCallback = listener;
            return this;
        }

        /**
         * Checks the preconditions, prepares the download and returns the instance.
         *
         * @return the instance
         */
        public UpdateManager build() {
            // Every with* call must come before build(), and info must be set. Here
            // checkPreconditions reads those fields and may already show the dialog or start the
            // download.
            instance.checkPreconditions();
            return instance;
        }
    }

}
