package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * Builds the app's alert dialogs on the shared alert_dialog_layout (title, message, one or two
 * buttons). The dialogs are only built, not shown: every caller keeps the dialog in a field,
 * shows it itself and dismisses it from its own listeners, so the buttons here do nothing but
 * call the listener.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** One-button notice (title, message, a single button such as "I know"). */
    public static AlertDialog createDialog(Context context, String title, String message,
                                           String button, View.OnClickListener listener) {
        return build(context, title, message, null, null, button, null, listener);
    }

    /** Two-button dialog with texts (left usually cancels, right confirms). */
    public static AlertDialog createDialog(Context context, String title, String message,
                                           String left, String right,
                                           View.OnClickListener leftListener,
                                           View.OnClickListener rightListener) {
        return build(context, title, message, null, left, right, leftListener, rightListener);
    }

    /** Two-button dialog from string resources. */
    public static AlertDialog createDialog(Context context, int title, int message, int left, int right,
                                           View.OnClickListener leftListener,
                                           View.OnClickListener rightListener) {
        return build(context, context.getString(title), context.getString(message), null,
                context.getString(left), context.getString(right), leftListener, rightListener);
    }

    /**
     * Two-button dialog whose message has two lines, e.g. the "no withdraw account set" dialog
     * (title, two descriptions, left "later", right "set up now").
     */
    public static AlertDialog createDialog(Context context, int title, int message1, int message2,
                                           int left, int right,
                                           View.OnClickListener leftListener,
                                           View.OnClickListener rightListener) {
        return build(context, context.getString(title), context.getString(message1),
                context.getString(message2), context.getString(left), context.getString(right),
                leftListener, rightListener);
    }

    /** Same as the five-resource {@link #createDialog(Context, int, int, int, int, int, View.OnClickListener, View.OnClickListener)}. */
    public static AlertDialog createConfirmDialog(Context context, int title, int message1, int message2,
                                                  int left, int right,
                                                  View.OnClickListener leftListener,
                                                  View.OnClickListener rightListener) {
        return createDialog(context, title, message1, message2, left, right, leftListener, rightListener);
    }

    /** The "no withdraw account set" dialog of the mission lists. */
    public static AlertDialog buildWithdrawAccountDialog(Context context, int title, int message1, int message2,
                                                         int left, int right,
                                                         View.OnClickListener leftListener,
                                                         View.OnClickListener rightListener) {
        return createDialog(context, title, message1, message2, left, right, leftListener, rightListener);
    }

    /** Same as the two-button text {@link #createDialog(Context, String, String, String, String, View.OnClickListener, View.OnClickListener)}. */
    public static AlertDialog buildConfirmDialog(Context context, String title, String message,
                                                String left, String right,
                                                View.OnClickListener leftListener,
                                                View.OnClickListener rightListener) {
        return createDialog(context, title, message, left, right, leftListener, rightListener);
    }

    /** The "order was cancelled" dialog (left closes, right calls customer service). */
    public static AlertDialog buildOrderCancelDialog(Context context, String title, String message,
                                                     String left, String right,
                                                     View.OnClickListener leftListener,
                                                     View.OnClickListener rightListener) {
        return createDialog(context, title, message, left, right, leftListener, rightListener);
    }

    /** The one-button "order is overdue" notice. */
    public static AlertDialog buildOverTimeDialog(Context context, String title, String message,
                                                  String button, View.OnClickListener listener) {
        return createDialog(context, title, message, button, listener);
    }

    /**
     * A null left text hides the left button, leaving the right one as the only button. A null
     * second message hides its line.
     */
    private static AlertDialog build(Context context, String title, String message, String message2,
                                     String left, String right,
                                     View.OnClickListener leftListener,
                                     final View.OnClickListener rightListener) {
        View content = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, null);
        ((ViewStub) content.findViewById(R.id.viewStub_alert_dialog_content)).inflate();
        ((TextView) content.findViewById(R.id.text_dialog_title)).setText(title);
        ((TextView) content.findViewById(R.id.text_dialog_message)).setText(message);
        if (message2 != null) {
            ((ViewStub) content.findViewById(R.id.viewStub_alert_dialog_only_message)).inflate();
            ((TextView) content.findViewById(R.id.text_dialog_message_1)).setText(message2);
            content.findViewById(R.id.text_dialog_message_2).setVisibility(View.GONE);
        }
        Button leftButton = (Button) content.findViewById(R.id.btn_dialog_left);
        Button rightButton = (Button) content.findViewById(R.id.btn_dialog_right);
        if (left == null) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(left);
            leftButton.setOnClickListener(leftListener);
        }
        rightButton.setText(right);
        rightButton.setOnClickListener(rightListener);
        return new AlertDialog.Builder(context).setView(content).create();
    }
}
