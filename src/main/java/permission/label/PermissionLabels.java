/*
 * Maps Android permission names to short display labels, one shared label per permission group,
 * and joins the labels for a list of permissions into one comma-separated string. A static
 * initializer fills a single shared map once, when the class loads. joinLabels looks up each
 * permission through labelFor and skips those with no entry. Several permissions share a label, so
 * a list holding two permissions from one group yields that label twice.
 */
package permission.label;

import android.Manifest;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionLabels {

    /**
     * Keyed by permission string; a permission with no entry maps to null, and labelFor passes
     * that null straight through.
     */
    private static Map<String, String> labels = new HashMap<>();

    static {
        labels.put(Manifest.permission.READ_CALENDAR, "日历");
        labels.put(Manifest.permission.WRITE_CALENDAR, "日历");

        labels.put(Manifest.permission.CAMERA, "摄像头");

        labels.put(Manifest.permission.READ_CONTACTS, "联系人");
        labels.put(Manifest.permission.WRITE_CONTACTS, "联系人");
        labels.put(Manifest.permission.GET_ACCOUNTS, "联系人");

        labels.put(Manifest.permission.ACCESS_FINE_LOCATION, "地址");
        labels.put(Manifest.permission.ACCESS_COARSE_LOCATION, "地址");

        labels.put(Manifest.permission.RECORD_AUDIO, "麦克风");

        labels.put(Manifest.permission.READ_PHONE_STATE, "电话");
        labels.put(Manifest.permission.CALL_PHONE, "电话");
        labels.put("com.android.voicemail.permission.ADD_VOICEMAIL", "电话");
        labels.put(Manifest.permission.USE_SIP, "电话");
        labels.put(Manifest.permission.PROCESS_OUTGOING_CALLS, "电话");
        // The call-log, body-sensor and read-storage entries are registered only on the newer SDK
        // levels checked here, so on older devices those permissions get no label and are skipped
        // by joinLabels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            labels.put(Manifest.permission.WRITE_CALL_LOG, "电话");
            labels.put(Manifest.permission.READ_CALL_LOG, "电话");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                labels.put(Manifest.permission.BODY_SENSORS, "传感器");
            }
            labels.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        }

        labels.put(Manifest.permission.SEND_SMS, "短信");
        labels.put(Manifest.permission.RECEIVE_SMS, "短信");
        labels.put(Manifest.permission.READ_SMS, "短信");
        labels.put(Manifest.permission.RECEIVE_WAP_PUSH, "短信");
        labels.put(Manifest.permission.RECEIVE_MMS, "短信");

        labels.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
    }

    private static String labelFor(String permission) {
        return labels.get(permission);
    }

    /**
     * Example: [CAMERA, an unmapped permission, RECORD_AUDIO] appends two labels, each followed by
     * a comma, then drops the final comma to give "label,label". An empty list or a list with no
     * mapped permission gives "".
     */
    public static String joinLabels(List<String> permissionList) {
        StringBuilder scopeLabel = new StringBuilder();
        for (String permission : permissionList) {
            if (labelFor(permission) != null) {
                scopeLabel.append(labelFor(permission) + ",");
            }
        }
        // The guard keeps deleteCharAt from being called with index -1 when nothing was appended.
        if (scopeLabel.length() != 0) {
            scopeLabel.deleteCharAt(scopeLabel.length() - 1);
        }

        return scopeLabel.toString();
    }
}
