/*
 * Holds one instance without data, created on the first getInstance() call. The private
 * constructor stops other code from creating more, so repeated calls return the same object once
 * it exists.
 */
package app.event;

public class ReloadMissionListsEvent {

    private static ReloadMissionListsEvent instance;

    private ReloadMissionListsEvent() {
    }

    /**
     * Lazily creates the single instance on first call; the null check is unsynchronized.
     */
    public static ReloadMissionListsEvent getInstance() {
        if (instance == null) {
            instance = new ReloadMissionListsEvent();
        }
        return instance;
    }
}
