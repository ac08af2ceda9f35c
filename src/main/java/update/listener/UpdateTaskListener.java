package update.listener;

/**
 * Called once the download is prepared; needDownload asks to start at once without prompting.
 */
public interface UpdateTaskListener {
    void onUpdateFinished(UpdateTask task, boolean needDownload);
}
