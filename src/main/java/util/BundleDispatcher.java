/*
 * Maps the screen name in a push bundle to an activity: only NOTICE_DETAIL is handled, and it
 * opens ActivityNoticeDetail with the bundle's id string.
 */
package util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.selnotor.cavalier.module.mission.activity.ActivityNoticeDetail;

/**
 * Opens the screen a push asked for. The bundle names the screen under "name" and carries its
 * arguments (PopupPushActivity: {name:"NoticeDetail", id}). Unknown names are ignored.
 */
public final class BundleDispatcher {
    public static final String KEY_NAME = "name";
    public static final String NOTICE_DETAIL = "NoticeDetail";

    private BundleDispatcher() {
    }

    public static void dispatch(Activity activity, Bundle bundle) {
        if (activity == null || bundle == null) {
            return;
        }
        String name = bundle.getString(KEY_NAME);
        if (NOTICE_DETAIL.equals(name)) {
            String id = bundle.getString("id");
            // An absent or empty id is ignored rather than opening a detail screen with nothing to
            // show.
            if (!TextUtils.isEmpty(id)) {
                ActivityNoticeDetail.start(activity, id);
            }
        }
    }
}
