/*
 * Reuses one shared object for every unread count. withValue overwrites the stored value and
 * returns that same instance, so a reference taken earlier also sees the new count.
 */
package app.event;

public class UnreadNoticeEvent {

    private static UnreadNoticeEvent instance;
    private int value;

    private UnreadNoticeEvent() {
    }

    /**
     * Returns the shared instance after overwriting its value, so every caller sees the latest
     * value passed in.
     */
    public static UnreadNoticeEvent withValue(int value) {
        // Example: withValue(3) and then withValue(5) return the same object, and getValue() on it
        // gives 5 for both callers.
        if (instance == null) {
            instance = new UnreadNoticeEvent();
        }
        instance.setValue(value);
        return instance;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
