/*
 * Builds its spinner panel in onCreate. Until then, the message from the constructor or setMessage
 * waits in the message field, and applyMessage does nothing because messageView is still null.
 * onCreate calls applyMessage itself, and after that setMessage updates the shown text directly.
 * Every size goes through dp so it scales with screen density.
 */
package com.selnotor.cavalier.commonui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal progress dialog: a spinner with an optional message below it on a dark rounded panel.
 * The view is built in code, so no layout resource is needed. Not cancelled by touching outside;
 * the back key cancels it only when the dialog is cancelable.
 */
public class LoadingDialog extends Dialog {

    /**
     * The last message asked for; applyMessage reads it from here, including before the view
     * exists.
     */
    private CharSequence message;
    /**
     * Null until onCreate builds the panel.
     */
    private TextView messageView;

    /** A cancelable dialog with no message. */
    public LoadingDialog(Context context) {
        this(context, true, null);
    }

    /**
     * @param canBack whether the back key dismisses the dialog
     * @param message text under the spinner; null or empty shows the spinner alone
     */
    public LoadingDialog(Context context, boolean canBack, String message) {
        super(context);
        this.message = message;
        // This must happen before setContentView in onCreate, so it is done in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(canBack);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 20dp of padding on each side, for example 40 px on a screen of density 2.
        int padding = dp(20);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        // With the message hidden, this keeps the panel at least 100dp wide around the 40dp
        // spinner.
        panel.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        panel.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        panel.addView(messageView, textParams);
        // Must come after messageView exists; a message set before the first show is applied here.
        applyMessage();

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded panel visible, not the
            // default dialog frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Replaces the message; works before and after the dialog is shown. */
    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    public void setMessage(int messageResId) {
        // Resolves the string through the dialog's context; an unknown id makes getString throw
        // Resources.NotFoundException.
        setMessage(getContext().getString(messageResId));
    }

    private void applyMessage() {
        if (messageView != null) {
            messageView.setText(message);
            // TextUtils.isEmpty treats null and "" alike, and GONE also drops the text's 12dp top
            // margin from the layout.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    private int dp(float value) {
        // applyDimension returns a float that the cast truncates: 8dp at density 1.5 is 12, and
        // 1dp at density 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
