package update.listener;

/**
 * Reports the result of an update task when it ends.
 */
public interface UpdateTaskListener {
    void onUpdateFinished(UpdateTask task, boolean result);
}
