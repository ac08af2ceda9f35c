/*
 * Shows download progress in a horizontal ProgressDialog scaled from 0 to 100. show builds a new
 * dialog on each call. setProgress and dismiss do nothing until a dialog exists, and dismiss drops
 * the reference, so later updates are ignored until show runs again.
 */
package update.progress;

import android.app.ProgressDialog;
import android.content.Context;

import com.selnotor.cavalier.R;
import update.listener.ProgressView;
import update.listener.UpdateListener;

public class DialogProgressView implements ProgressView {
    private Context context;
    private UpdateListener listener;
    private boolean cancelable;
    private ProgressDialog dialog;

    public DialogProgressView(Context context, UpdateListener listener, boolean cancelable) {
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void show() {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(context.getString(R.string.onloading));
        // With a maximum of 100, progress is read as a percentage: setProgress(45) fills 45% of
        // the bar.
        dialog.setMax(100);
        dialog.setIndeterminate(false);
        // The user cannot dismiss the dialog; only dismiss() closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void setProgress(int progress) {
        // Any exception is swallowed, so a failed update is silently skipped.
        try {
            if (null != dialog) {
                dialog.setProgress(progress);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            if (null != dialog) {
                dialog.dismiss();
                // Clearing the reference turns later setProgress and dismiss calls into no-ops.
                dialog = null;
            }
        } catch (Exception e) {
        }
    }
}
