/*
 * Turns update dialog button presses into calls on a shared UpdateTask. Positive starts it and
 * neutral cancels it, and after any button, including negative, the dialog is dismissed when
 * dismissOnClick is set.
 */
package update.dialog;

import android.content.DialogInterface;

import update.listener.UpdateTask;

/**
 * Helper class for update dialog. Handles all action buttons.
 */
public class DialogClickHandler implements DialogInterface.OnClickListener {
    private final UpdateTask session;
    private final boolean dismissOnClick;

    /**
     * @param session        {@link UpdateTask update session}
     * @param dismissOnClick if true, the dialog is dismissed after any click
     */
    public DialogClickHandler(UpdateTask session, boolean dismissOnClick) {
        this.session = session;
        this.dismissOnClick = dismissOnClick;
    }

    /**
     * @param dialog the clicked dialog
     * @param which  one of button ids
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Buttons other than positive and neutral, such as the negative one, call no task method
        // and only reach the optional dismiss below.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                session.start(); //install or download
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                session.cancel();
                break;
        }
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }
}
