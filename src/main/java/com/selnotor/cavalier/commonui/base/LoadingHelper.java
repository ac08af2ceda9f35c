/*
 * Shows and hides a single LoadingDialog by posting show tasks to a main-thread Handler. Because
 * show requests are deferred, dismiss() can cancel any that are still queued. The showing flag is
 * shared by the tasks and dismiss(), and it stops a second task from opening another dialog while
 * one is up. A task created with finishing true does nothing.
 */
package com.selnotor.cavalier.commonui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selnotor.cavalier.commonui.view.LoadingDialog;

public final class LoadingHelper {

    /**
     * Set by a task when it opens the dialog and cleared only in dismiss(). While it is true,
     * later show tasks are no-ops.
     */
    private boolean showing = false;

    private Context context;

    private Handler handler;

    private ShowLoadingTask pendingTask;

    private LoadingDialog dialog;

    public LoadingHelper(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void show(String text, boolean finishing) {
        pendingTask = new ShowLoadingTask(text, finishing);
        // Even a zero delay runs on a later loop pass, so a dismiss() made before then removes it.
        // dismiss() removes every pending task, including earlier ones not yet run.
        handler.postDelayed(pendingTask, 0);
    }

    public void show(String text, boolean canBack, boolean finishing) {
        pendingTask = new ShowLoadingTask(text, canBack, finishing);
        handler.postDelayed(pendingTask, 0);
    }

    /**
     * A null activity counts as finishing, so no dialog is shown for it.
     */
    public void show(String text, Activity activity) {
        this.show(text, activity == null || activity.isFinishing());
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
            showing = false;
            dialog = null;
        }
    }

    private class ShowLoadingTask implements Runnable {

        private String message;

        private boolean finishing = true;

        /**
         * Stays true unless the three-argument constructor sets it. It is passed to LoadingDialog.
         */
        private boolean canBack = true;

        public ShowLoadingTask(String message, boolean finishing) {
            this.message = message;
            this.finishing = finishing;
        }

        public ShowLoadingTask(String message, boolean canBack, boolean finishing) {
            this.message = message;
            this.canBack = canBack;
            this.finishing = finishing;
        }

        @Override
        public void run() {
            // finishing is the value captured when show() was called, not the activity's state
            // when the task runs.
            if (!finishing && !showing) {
                dialog = new LoadingDialog(context, canBack, message);
                showing = true;
                dialog.show();
            }
        }
    }

}
