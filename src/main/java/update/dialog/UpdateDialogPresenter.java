/*
 * Shows the default update prompt for a prepared UpdateTask, or starts the task at once when asked
 * to skip the prompt. The prompt is a non-cancelable AlertDialog with a scrollable text view built
 * from the task's UpdateInfo version and tips. Its buttons all route through one
 * DialogClickHandler that dismisses the dialog after every click.
 */
package update.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.xg.updatelib.bean.UpdateInfo;

import update.listener.UpdateTask;
import update.listener.UpdateTaskListener;

/**
 * Handles the update UI flow
 */
public class UpdateDialogPresenter implements UpdateTaskListener {
    private Context context;

    public UpdateDialogPresenter(Context context) {
        this.context = context;
    }

    /**
     * Called by UpdateManager once the download files have been prepared.
     *
     * @param task         session
     * @param needDownload if true, the update is started right away without showing the dialog
     */
    @Override
    public void onUpdateFinished(final UpdateTask task, boolean needDownload) {
        // UpdateManager passes its blocking flag here, so blocking mode starts the update without
        // showing any dialog.
        if (needDownload) {
            task.start();
        } else {
            final UpdateInfo update = task.getUpdateInfo();
            String message = String.format("\u6700\u65b0\u7248\u672c\uff1a%1$s\n\n\u66f4\u65b0\u5185\u5bb9\n%2$s", update.version, update.tips);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            final AlertDialog dialog = builder.create();
            dialog.setTitle("\u5e94\u7528\u66f4\u65b0");
            // Back presses and outside taps cannot close the dialog, so the user has to choose
            // through a button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Resources r = context.getResources();
            final DialogClickHandler actionHandler = new DialogClickHandler(task, true);
            // Sizes are dp converted to pixels: on a density 2.0 screen the text is capped at 500
            // px high and the side padding is 50 px.
            final float density = r.getDisplayMetrics().density;
            final TextView tv = new TextView(context);
            tv.setMovementMethod(new ScrollingMovementMethod());
            tv.setVerticalScrollBarEnabled(true);
            tv.setTextSize(14);
            tv.setMaxHeight((int) (250 * density));

            dialog.setView(tv, (int) (25 * density), (int) (15 * density), (int) (25 * density), 0);

            // With force 0 the user can update now or postpone through the negative button. With
            // force 1 only the positive button is offered, and a leading notice is added to the
            // message.
            switch (update.force) {
                case 0:
                    tv.setText(message);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u7acb\u5373\u66f4\u65b0", actionHandler);
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "\u4ee5\u540e\u518d\u8bf4", actionHandler);
                    break;
                case 1:
                    tv.setText("\u60a8\u9700\u8981\u66f4\u65b0\u5e94\u7528\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528\n\n" + message);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u786e\u5b9a", actionHandler);
                    break;
            }
            dialog.show();
        }
    }
}
