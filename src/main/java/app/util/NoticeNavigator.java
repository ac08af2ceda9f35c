/*
 * Turns a tapped push into activity starts. Every path builds the same ActivityMain intent through
 * mainIntent. openOrderSwitch writes the switch through NoticeSwitch before it starts anything.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;

/**
 * Opens screens for a tapped push notification. The context is usually not an activity (a
 * broadcast receiver's), so every start carries FLAG_ACTIVITY_NEW_TASK. ActivityMain is
 * singleTask: an existing instance is brought forward and gets the intent in onNewIntent.
 */
public final class NoticeNavigator {

    /** onNewIntent action of ActivityMain that selects the order-hall tab. */
    static final String ACTION_HALL = "action_rider";
    /** The pushed order switch; true means the rider accepts orders again. */
    public static final String EXTRA_ORDER_SWITCH = "order_switch";

    private NoticeNavigator() {
    }

    /** Order-switch push: stores the switch and shows the main screen on its hall tab. */
    public static void openOrderSwitch(Context context, boolean on) {
        // Stored before the activity starts, so the new value is already in the duty settings when
        // the hall reads it.
        NoticeSwitch.setOrderSwitch(on);
        Intent intent = mainIntent(context);
        // Only this action and the extra set this intent apart from the one openHome starts.
        intent.setAction(ACTION_HALL);
        intent.putExtra(EXTRA_ORDER_SWITCH, on);
        context.startActivity(intent);
    }

    public static void openHome(Context context) {
        context.startActivity(mainIntent(context));
    }

    /**
     * Used when the app is not in the foreground: the main screen is started first so that Back
     * from the notice detail lands on it instead of leaving the app.
     */
    public static void openNoticeDetail(Context context, String id) {
        openHome(context);
        ActivityNoticeDetail.start(context, id);
    }

    private static Intent mainIntent(Context context) {
        Intent intent = new Intent(context, ActivityMain.class);
        // Starting an activity from a context that is not an activity needs a new task; without
        // this flag the start fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
