/*
 * Downloads a file over HTTP into a local path inside an AsyncTask and reports to a
 * MessageUpdateListener on the main thread. doInBackground opens the connection and checks the
 * status. copy then streams the body to disk and publishes progress in whole percents. Any failure
 * records an UpdateError in the shared error field and returns -1. onPostExecute or onCancelled
 * reads that field to send onMessage before onFinish, so error must be set on the background
 * thread before the result is returned.
 */
package update.dialog;

import android.content.Context;
import android.os.AsyncTask;

import app.toast.UpdateError;
import update.listener.MessageUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into target on a background thread. The listener hears onStart, then
 * onProgress(0..100) whenever the percentage changes, then (on failure) onMessage with the
 * error, then onFinish. The result is the number of bytes written, or -1 on failure. The MD5 is
 * checked by the listener after onFinish.
 */
class FileDownloadTask extends AsyncTask<Void, Integer, Long> {
    private static final int TIMEOUT_MS = 15000;

    private final MessageUpdateListener listener;
    private final Context context;
    private final String url;
    private final File target;
    /**
     * Written only on the background thread and read in onPostExecute or onCancelled; the first
     * specific cause that is set wins over the generic network error.
     */
    private UpdateError error;

    FileDownloadTask(MessageUpdateListener listener, Context context, String url, File target) {
        this.listener = listener;
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.url = url;
        this.target = target;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected Long doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                error = new UpdateError(UpdateError.DOWNLOAD_HTTP_STATUS);
                return -1L;
            }
            // getContentLength gives -1 when the server sends no length; copy then skips the
            // percentages and reports only 100 at the end.
            long total = connection.getContentLength();
            File dir = target.getParentFile();
            // A missing parent directory is created; a null parent means target has no directory
            // part and is opened as given.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                error = new UpdateError(UpdateError.DOWNLOAD_DISK_IO);
                return -1L;
            }
            return copy(connection.getInputStream(), total);
        } catch (IOException e) {
            // A disk or cancel error already set in copy is kept; only a failure with no recorded
            // cause becomes a network error.
            if (error == null) {
                error = new UpdateError(UpdateError.DOWNLOAD_NETWORK_IO);
            }
            // The partial file is deleted on any IOException, including a cancel or a write
            // failure raised inside copy.
            target.delete();
            return -1L;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private long copy(InputStream in, long total) throws IOException {
        OutputStream out;
        try {
            // Passing false truncates an existing file, so anything left by an earlier attempt is
            // overwritten from byte 0.
            out = new FileOutputStream(target, false);
        } catch (IOException e) {
            error = new UpdateError(UpdateError.DOWNLOAD_DISK_IO);
            // The input is closed here because opening the output failed before the finally block
            // below is reached.
            in.close();
            throw e;
        }
        long written = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Cancellation is checked between chunks, so it takes effect at the next 8 KB
                // read; the IOException carries it to the catch in doInBackground, which deletes
                // the partial file.
                if (isCancelled()) {
                    error = new UpdateError(UpdateError.DOWNLOAD_CANCELLED);
                    throw new IOException("cancelled");
                }
                try {
                    out.write(buffer, 0, n);
                } catch (IOException e) {
                    error = new UpdateError(UpdateError.DOWNLOAD_DISK_IO);
                    throw e;
                }
                written += n;
                if (total > 0) {
                    // Integer percent of the bytes written, e.g. 4,096,000 of 10,240,000 gives 40;
                    // it is published only when it changes, so there is about one update per
                    // percent rather than one per chunk.
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress(percent);
                    }
                }
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
        // Makes success always end at 100, including when the length was unknown or the last
        // division rounded below 100.
        if (lastPercent != 100) {
            publishProgress(100);
        }
        return written;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Long bytes) {
        if (error != null) {
            listener.onMessage(error);
        }
        listener.onFinish();
    }

    @Override
    protected void onCancelled(Long bytes) {
        // A cancelled task ends here instead of in onPostExecute, so onMessage still fires, with a
        // cancel error when copy had recorded none.
        listener.onMessage(error != null ? error : new UpdateError(UpdateError.DOWNLOAD_CANCELLED));
        listener.onFinish();
    }
}
