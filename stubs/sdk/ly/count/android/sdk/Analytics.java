// Stand-in for the Countly statistics SDK (a company fork of it), which no registry serves: keeps
// the user id in memory.
package ly.count.android.sdk;

public class Analytics {

    private static volatile String userId;

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
