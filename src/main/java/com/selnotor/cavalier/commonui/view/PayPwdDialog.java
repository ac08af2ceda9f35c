/*
 * Collects a fixed-length numeric pay password in a DialogFragment whose view is built in
 * onCreateView and styled as a bottom sheet in onStart. Setters store their values in fields and
 * push them into the views when those exist, and onCreateView reads the fields back. The input's
 * text watcher calls onPwdComplete once the length reaches PWD_LENGTH; that disables the input and
 * shows the spinner before handing the digits to the listener, and clearPwd and hideLoading undo
 * that state. onDestroyView hides the keyboard and nulls every view field.
 */
package com.selnotor.cavalier.commonui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * Bottom dialog for entering the 6-digit pay password. When the sixth digit is typed the input is
 * locked, a spinner is shown and {@link PwdInputListener#onPwdComplete(String)} is called; the
 * caller then either dismisses the dialog, or calls {@link #clearPwd()} / {@link #hideLoading()}
 * to let the user type again. An optional "forget password" link and a close button sit in the
 * header. The view is built in code (no layout resource).
 *
 * All setters may be called before the dialog is shown; they are applied when the view is made.
 */
public class PayPwdDialog extends DialogFragment {

    /** Number of digits of a pay password. */
    public static final int PWD_LENGTH = 6;

    /** Called once the full password has been typed. */
    public interface PwdInputListener {
        /**
         * Receives exactly PWD_LENGTH digit characters; by the time it runs, the input is already
         * disabled and the spinner visible.
         */
        void onPwdComplete(String pwd);
    }

    /**
     * Kept so a title set before the view exists is applied in onCreateView.
     */
    private String title;
    private boolean showForgetPwd;
    private PwdInputListener pwdInputListener;
    private View.OnClickListener forgetClickListener;
    private View.OnClickListener closeClickListener;

    /**
     * These view fields are non-null only between onCreateView and onDestroyView, so every method
     * that touches them checks for null.
     */
    private TextView titleView;
    private TextView forgetView;
    private EditText pwdEdit;
    private ProgressBar loadingView;

    /**
     * Public no-argument constructor, which the fragment framework needs when it recreates the
     * fragment.
     */
    public PayPwdDialog() {
    }

    public void setTitle(String title) {
        this.title = title;
        // Without a view, only the field is updated, and the title appears when the view is next
        // built.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Shows or hides the "forget password" link (hidden by default). */
    public void setShowForgetPwd(boolean show) {
        this.showForgetPwd = show;
        updateForgetVisibility();
    }

    /** Click on the "forget password" link; setting one also shows the link. */
    public void setForgetClickListener(View.OnClickListener listener) {
        this.forgetClickListener = listener;
        updateForgetVisibility();
    }

    /** Click on the close button; the dialog is dismissed first. */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        // Only stored here; the close handler reads it at click time, so it can be swapped while
        // the dialog is shown.
        this.closeClickListener = listener;
    }

    public void setPwdInputListener(PwdInputListener listener) {
        this.pwdInputListener = listener;
    }

    /** Empties the input, hides the spinner and lets the user type again. */
    public void clearPwd() {
        if (pwdEdit != null) {
            // Empty text has length 0, so the watcher does not call onPwdComplete.
            pwdEdit.setText("");
        }
        // hideLoading then sees length 0, so it only re-enables and focuses the input.
        hideLoading();
    }

    /** Hides the spinner and unlocks the input after a failed check, clearing the typed digits. */
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (pwdEdit != null) {
            pwdEdit.setEnabled(true);
            // Only a full-length entry is cleared, so the user starts over from the first digit.
            if (pwdEdit.length() >= PWD_LENGTH) {
                // The watcher runs again with length 0 and does not fire completion.
                pwdEdit.setText("");
            }
            pwdEdit.requestFocus();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the fragment's view is attached to the
        // dialog, so it is done on the freshly created dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(8), dp(16), dp(24));

        // Header: close, title, forget link.
        FrameLayout header = new FrameLayout(context);
        TextView closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        closeView.setPadding(dp(4), dp(8), dp(8), dp(8));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the listener runs; the state-loss variant also works after the
                // activity's state has been saved.
                dismissAllowingStateLoss();
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
            }
        });
        header.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(title);
        header.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        forgetView = new TextView(context);
        forgetView.setText(R.string.forget_pay_pwd);
        forgetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        forgetView.setTextColor(0xFF7DBA50);
        forgetView.setPadding(dp(8), dp(8), dp(4), dp(8));
        forgetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only showForgetPwd set, the link is visible but a click does nothing.
                if (forgetClickListener != null) {
                    forgetClickListener.onClick(v);
                }
            }
        });
        header.addView(forgetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Input: a hidden-digit numeric field limited to six digits, spaced out like PIN boxes.
        pwdEdit = new EditText(context);
        // The number class with the password variation gives a digit keyboard and masks the typed
        // characters.
        pwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter cuts any insertion that would pass PWD_LENGTH, so pasted longer text keeps
        // only what fits and the length never exceeds 6.
        pwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        pwdEdit.setGravity(Gravity.CENTER);
        pwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Letter spacing is in ems; 1.0 puts one em between the masked digits to spread them out.
        pwdEdit.setLetterSpacing(1.0f);
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any change that leaves exactly PWD_LENGTH characters. Because
                // onPwdComplete disables the input, the next entry needs clearPwd or hideLoading
                // first.
                if (s.length() == PWD_LENGTH) {
                    onPwdComplete(s.toString());
                }
            }
        });
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = dp(16);
        root.addView(pwdEdit, editParams);

        loadingView = new ProgressBar(context);
        loadingView.setIndeterminate(true);
        // Hidden until a full password is entered; it stays in the layout below the input.
        loadingView.setVisibility(View.GONE);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(dp(32), dp(32));
        loadingParams.gravity = Gravity.CENTER_HORIZONTAL;
        loadingParams.topMargin = dp(12);
        root.addView(loadingView, loadingParams);

        // Applies the stored forget-link state now that forgetView exists.
        updateForgetVisibility();
        return root;
    }

    @Override
    public void onStart() {
        // Runs on every start, so the bottom-sheet window settings are applied again each time the
        // fragment becomes visible.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full width plus the transparent background let the white root span the screen, with
            // the height wrapping the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Asks for the soft keyboard whenever this window has focus, so digits can be typed at
            // once.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        if (pwdEdit != null) {
            pwdEdit.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        // Typed digits are not kept for the next show.
        if (pwdEdit != null) {
            // The keyboard is hidden while pwdEdit still has its window token; after the
            // references are dropped below, this would no longer be possible.
            InputMethodManager imm = (InputMethodManager) pwdEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(pwdEdit.getWindowToken(), 0);
            }
        }
        // Dropping the view references lets the destroyed views be freed while the fragment object
        // lives on; later setter calls then only update the fields.
        titleView = null;
        forgetView = null;
        pwdEdit = null;
        loadingView = null;
        super.onDestroyView();
    }

    private void onPwdComplete(String pwd) {
        // The field is locked before the listener runs, so no further edits arrive while the
        // password is checked. The views are non-null here because only the watcher of a live view
        // calls this.
        pwdEdit.setEnabled(false);
        loadingView.setVisibility(View.VISIBLE);
        if (pwdInputListener != null) {
            pwdInputListener.onPwdComplete(pwd);
        }
    }

    private void updateForgetVisibility() {
        if (forgetView != null) {
            // Either flag shows the link. For example, showForgetPwd false with a click listener
            // set still shows it, and setting the listener back to null with showForgetPwd false
            // hides it.
            boolean show = showForgetPwd || forgetClickListener != null;
            forgetView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private int dp(float value) {
        // Uses the fragment's resources, so it may only be called while the fragment is attached,
        // as in onCreateView.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
