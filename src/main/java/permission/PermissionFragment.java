/*
 * request sorts the permissions into held and missing, reporting held ones at once. Missing ones
 * go to the system, or first to a rationale dialog when ask is set and the system advises one.
 * onRequestPermissionsResult reports each answer, plus ALL_GRANTED when every requested permission
 * was granted. The requesting flag covers the dialog and the system request, and request is
 * ignored while it is set.
 */
package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks for runtime permissions on behalf of its activity and reports
 * each permission to the callback: permissions already held are granted at once, the others
 * are requested from the system. With ask set, permissions the user has refused before are
 * first explained in a dialog (its text comes from PermissionCallback.buildLabel).
 */
public class PermissionFragment extends Fragment {
    /**
     * Ties system results to this fragment's own request; other codes are ignored.
     */
    private static final int REQUEST_CODE = 0x5050;

    /** Reported once every permission of a request is held; the "Gen" companions listen for it. */
    public static final String ALL_GRANTED = "me.boqin.permission";

    /**
     * Hears the outcome of a request, one call per permission.
     */
    public interface PermissionCallback {
        void onGranted(String permission);

        void onDenied(String permission);

        /** Text of the rationale dialog for these permissions; null uses a default text. */
        String buildLabel(List<String> permissions);
    }

    /**
     * May be null, in which case granted and denied report nothing.
     */
    private PermissionCallback callback;
    private boolean requesting;

    public PermissionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so the callback and the requesting flag survive a configuration change while a
        // request is pending.
        setRetainInstance(true);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void request(String[] permissions, boolean ask) {
        Activity activity = getActivity();
        if (activity == null || permissions == null || requesting) {
            return;
        }
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                // Held permissions are reported before any dialog or system request for the rest.
                granted(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Sent here only when nothing was missing; later it is sent only when the user grants
            // every missing permission. For example, with A held and B granted, the callback hears
            // A, B, then ALL_GRANTED.
            granted(ALL_GRANTED);
            return;
        }
        List<String> explain = new ArrayList<>();
        if (ask && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : missing) {
                // True when the user refused before without blocking further prompts; only these
                // permissions are named in the dialog.
                if (shouldShowRequestPermissionRationale(permission)) {
                    explain.add(permission);
                }
            }
        }
        if (explain.isEmpty()) {
            requestFromSystem(missing);
            return;
        }
        // The callback's text wins; a null callback or null text falls back to defaultLabel.
        String label = callback != null ? callback.buildLabel(explain) : null;
        if (label == null) {
            label = defaultLabel(explain);
        }
        // Set before showing the dialog, so repeat calls are dropped until a button clears it; the
        // dialog cannot be cancelled, so one button always runs.
        requesting = true;
        new AlertDialog.Builder(activity)
                .setMessage(label)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requesting = false;
                        // Requests every missing permission, not only the explained ones.
                        requestFromSystem(missing);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel denies every missing permission and never reports ALL_GRANTED.
                        requesting = false;
                        for (String permission : missing) {
                            denied(permission);
                        }
                    }
                })
                .show();
    }

    private void requestFromSystem(List<String> permissions) {
        // Below M, permissions are granted at install, matching isGranted, so each is reported
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                granted(permission);
            }
            return;
        }
        requesting = true;
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        requesting = false;
        // An empty result, as from an interrupted request, leaves all false, so ALL_GRANTED is not
        // sent.
        boolean all = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted(permissions[i]);
            } else {
                all = false;
                denied(permissions[i]);
            }
        }
        if (all) {
            granted(ALL_GRANTED);
        }
    }

    private static boolean isGranted(Activity activity, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void granted(String permission) {
        if (callback != null) {
            callback.onGranted(permission);
        }
    }

    private void denied(String permission) {
        if (callback != null) {
            callback.onDenied(permission);
        }
    }

    private static String defaultLabel(List<String> permissions) {
        StringBuilder sb = new StringBuilder("应用需要以下权限才能正常使用：");
        for (String permission : permissions) {
            // Keeps the part after the last dot: android.permission.CAMERA gives CAMERA, and a
            // name without a dot is kept whole.
            sb.append('\n').append(permission.substring(permission.lastIndexOf('.') + 1));
        }
        return sb.toString();
    }
}
