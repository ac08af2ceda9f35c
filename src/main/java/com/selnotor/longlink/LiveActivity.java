/*
 * The activity registers itself with ScreenManager when created and finishes at once if the screen
 * flag is already on.
 */
package com.selnotor.longlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.selnotor.cavalier.commonui.utils.XGLog;

/**
 * 1x1 像素的 Activity，熄屏时使用，亮屏后关闭
 */

public class LiveActivity extends Activity {

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the caller, ScreenLockReceiver, passes a
     * non-activity context.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, LiveActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenManager.getInstance().setActivity(this);

        XGLog.logger_i("on Create SCREEN Activity " + this);

        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);

        // Shrinks the window to 1×1 at the top-left corner.
        WindowManager.LayoutParams params = window.getAttributes();

        params.height = 1;
        params.width = 1;
        params.y = 0;
        params.x = 0;
        window.setAttributes(params);


        // Covers a screen-on that arrives before this activity has been created, when stopActivity
        // had nothing to close.
        if (ScreenManager.getInstance().getScreenOn()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        XGLog.logger_i("SCREEN onDestory");
        super.onDestroy();
    }
}
