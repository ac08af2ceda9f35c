/*
 * Keeps one unread count for the whole process in a singleton that is created on first use. update
 * feeds the count, clearUnread resets it and hasUnread is what the icon reads. All three are
 * synchronized on the instance, so calls from pushes and from the UI never interleave.
 */
package app.util;

/**
 * Unread-notice counter behind the hall's message icon. Fed with the values the push receiver and
 * the notice list post as {@code UnreadNoticeEvent}: a positive value adds that many new notices, a
 * negative value (the notice list was closed) marks everything read, 0 changes nothing and only
 * makes the icon re-read the state.
 */
public final class MessageHelper {

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile MessageHelper instance;

    private int unreadCount;

    private MessageHelper() {
    }

    public static MessageHelper getInstance() {
        if (instance == null) {
            synchronized (MessageHelper.class) {
                if (instance == null) {
                    instance = new MessageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Example: update(2) then update(3) leaves 5. A later update(-1) resets it to 0, after which
     * hasUnread() is false.
     */
    public synchronized void update(int value) {
        if (value > 0) {
            unreadCount += value;
        } else if (value < 0) {
            unreadCount = 0;
        }
    }

    public synchronized void clearUnread() {
        unreadCount = 0;
    }

    public synchronized boolean hasUnread() {
        return unreadCount > 0;
    }
}
