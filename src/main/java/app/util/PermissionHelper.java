/*
 * Holds two unrelated sets of helpers. Error-code checks route auth failures to relogin, which
 * tears down the session and restarts the app at the login screen. Permission requests go through
 * one headless PermissionFragment per activity, and fall back to the app's settings page when
 * asking is no longer possible. The integer result constants are only compared by isDenied and
 * isNeverAsk; the request path never produces them. The only state kept between calls is the
 * fragment left attached to the activity and the callback set on it.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.account.activity.ActivityLogin;
import com.selnotor.longlink.LongLinkManager;

import java.util.List;

import app.session.SessionManager;
import permission.PermissionFragment;
import permission.label.PermissionLabels;

/**
 * Two jobs: server error codes that end the session (the rider is sent back to the login screen),
 * and the runtime permissions for calling (order detail) and locating (order hall).
 */
public final class PermissionHelper {

    /** Not logged in (TbbResultCodePB.TBB_UNLONGIN, OrderOperationResult.UNLONGIN). */
    public static final int CODE_NOT_LOGGED_IN = 100;
    /** The token has expired (the code AuthRefreshInterceptor reacts to). */
    public static final int CODE_TOKEN_EXPIRED = 101021;

    /** Results of a permission request, as passed to isDenied / isNeverAsk. */
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED = 1;
    /** Denied with "don't ask again": only the app's settings page can grant it now. */
    public static final int PERMISSION_NEVER_ASK = 2;

    /**
     * The fixed tag lets a second request on the same activity find and reuse the attached
     * fragment instead of adding another one.
     */
    private static final String FRAGMENT_TAG = "PERMISSION_TAG";
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CALL_PHONE};
    /**
     * Both location permissions are asked for together, in a single request.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionHelper() {
    }

    /**
     * Only 101021 counts here; CODE_NOT_LOGGED_IN is not treated as an expired token.
     */
    public static boolean isTokenExpired(int code) {
        return code == CODE_TOKEN_EXPIRED;
    }

    /** True for the codes that mean the session is gone: not logged in, or the token expired. */
    public static boolean isAuthError(int code) {
        return code == CODE_NOT_LOGGED_IN || code == CODE_TOKEN_EXPIRED;
    }

    /** Error hook of the activity and fragment bases: auth errors end the session. */
    public static void handleError(Activity activity, int code) {
        // Other codes and a null activity are ignored, so callers still show their own error for
        // those.
        if (activity != null && isAuthError(code)) {
            relogin(activity);
        }
    }

    /** Same as {@link #handleError(Activity, int)}; the activity base calls it by this name. */
    public static void handleErrorCode(Activity activity, int code) {
        handleError(activity, code);
    }

    /**
     * Ends the session and opens the login screen as the only screen of a new task: clears the
     * token, the saved login (so it is not restored on the next start), the long link and the
     * push notifications.
     */
    public static void relogin(Context context) {
        // A null context does nothing, and no session state is cleared either.
        if (context == null) {
            return;
        }
        // The token is cleared first and outside the try, so later requests no longer carry it
        // even if clearing the saved login fails below.
        CavalierApplication.setToken(null);
        try {
            SessionManager.getInstance().clearLastLogin();
        } catch (RuntimeException e) {
            // No Realm in this process/thread: the token is cleared anyway.
            e.printStackTrace();
        }
        LongLinkManager.getInstance().close();
        // getInstance may return null; only the notification clearing is skipped then, and the
        // login screen still opens.
        CavalierApplication app = CavalierApplication.getInstance();
        if (app != null) {
            app.clearPushNotifications();
        }
        Intent intent = new Intent(context, ActivityLogin.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they finish every activity
        // of the task, so Back from the login screen cannot return to the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean isDenied(int result) {
        return result == PERMISSION_DENIED;
    }

    public static boolean isNeverAsk(int result) {
        return result == PERMISSION_NEVER_ASK;
    }

    /**
     * Asks for the phone-call permission (order detail dials the sender and receiver). A
     * permission refused for good cannot be asked for again; the app's settings page opens then.
     */
    public static void requestCallPermission(Activity activity) {
        requestPermissions(activity, CALL_PERMISSIONS);
    }

    /** Asks for the location permissions the order hall needs to push the rider's position. */
    public static void requestLocationPermission(Context context) {
        // findActivity also finds an activity wrapped in ContextWrappers. A context with no
        // activity behind it cannot host the fragment, so the settings page opens directly
        // instead.
        Activity activity = findActivity(context);
        if (activity != null) {
            requestPermissions(activity, LOCATION_PERMISSIONS);
        } else if (context != null) {
            openAppSettings(context);
        }
    }

    /**
     * Shown when picking or finishing an order is refused with code 108, which the order detail
     * answers with its "no withdraw account" dialog: tells the rider to set one up first.
     */
    public static void showOrderTip(Context context) {
        if (context == null) {
            return;
        }
        // The two strings are joined with nothing between them.
        Toast.makeText(context, context.getString(R.string.withdraw_account_des1)
                + context.getString(R.string.withdraw_account_des2), Toast.LENGTH_SHORT).show();
    }

    private static void requestPermissions(final Activity activity, String[] permissions) {
        // A finishing activity gets no fragment and no dialog; the request is dropped without
        // notice.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitAllowingStateLoss avoids the exception a plain commit throws after
            // onSaveInstanceState. executePendingTransactions attaches the fragment at once, so
            // request below runs on an attached fragment rather than a queued one.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        // If a different kind of fragment already holds the tag, the whole request does nothing.
        if (!(fragment instanceof PermissionFragment)) {
            return;
        }
        PermissionFragment permissionFragment = (PermissionFragment) fragment;
        // The callback is replaced on every call, so only the latest request's handlers run.
        // onGranted is left empty: a grant needs no follow-up here.
        permissionFragment.setCallback(new PermissionFragment.PermissionCallback() {
            @Override
            public void onGranted(String permission) {
            }

            @Override
            public void onDenied(String permission) {
                // Refused for good (no rationale may be shown any more): only the settings page
                // can grant it now.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    openAppSettings(activity);
                }
            }

            @Override
            public String buildLabel(List<String> list) {
                // An empty joined label becomes null, so PermissionFragment gets null instead of
                // an empty text.
                String labels = PermissionLabels.joinLabels(list);
                return TextUtils.isEmpty(labels) ? null : labels;
            }
        });
        permissionFragment.request(permissions, true);
    }

    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // An Activity can start the settings screen in its own task; any other context needs
        // NEW_TASK or the start fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up, and stops at the first context
        // that is not a wrapper. Example: an Application context unwraps to its base context, the
        // loop ends and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
