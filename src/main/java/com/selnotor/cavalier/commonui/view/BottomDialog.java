/*
 * A plain Dialog turned into a bottom sheet. The constructor drops the title bar and lets an
 * outside tap cancel the dialog. Each later setContentView(View) call then restyles the window as
 * a transparent panel that spans the full width, wraps its content's height and sits at the
 * bottom.
 */
package com.selnotor.cavalier.commonui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that sits at the bottom of the screen, full width, and closes on an outside tap.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // The title feature has to be requested before any content is set, which is why this runs
        // in the constructor and not in setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        // The window is restyled only after the view is attached, and only in this View overload,
        // so the layout-resource overload of setContentView keeps the default window look.
        super.setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the content view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // setAttributes is the call that pushes the changed width and height to the window.
            window.setAttributes(params);
        }
    }
}
