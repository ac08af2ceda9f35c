package update.listener;

/**
 * Callbacks for one download run: start, progress updates, then finish.
 */
public interface UpdateListener {
    /**
     * download started
     */
    void onStart();

    /**
     * update progress
     * @param progress update progress
     */
    void onProgress(int progress);

    /**
     * download finished
     */
    void onFinish();
}
