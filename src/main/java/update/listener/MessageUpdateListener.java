package update.listener;

import app.toast.UpdateError;

/**
 * Adds error delivery to the download callbacks.
 */
public interface MessageUpdateListener extends UpdateListener {

    /**
     * receives an update error
     * @param error UpdateError
     * @see UpdateError
     */
    void onMessage(UpdateError error);
}
