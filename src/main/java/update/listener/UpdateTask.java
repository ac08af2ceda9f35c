package update.listener;

import com.xg.updatelib.bean.UpdateInfo;

/**
 * UpdateTask
 */
public interface UpdateTask {

    /**
     * start the update
     */
    void start();

    /**
     * cancel the update
     */
    void cancel();
    /**
     * get update info
     * @return update info
     */
    UpdateInfo getUpdateInfo();
}
