/*
 * Outside code cannot change the count after construction, because the field is private and can
 * only be read through getCount.
 */
package app.event;

/**
 * Carries a count fixed at construction; no setter exists.
 */
public class NetworkStateEvent {

    private int count;

    public NetworkStateEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
