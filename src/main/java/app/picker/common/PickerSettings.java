/*
 * Gives one picker screen a way to leave flags for another to read later, through a single
 * synchronized holder. The reader clears them with consumeRescan, so each request is acted on
 * once. Both flags start false.
 */
package app.picker.common;

/**
 * Process-wide state of the photo picker shared between its screens: whether a photo was just
 * taken with the camera and whether the gallery must scan the media store again.
 */
public final class PickerSettings {
    private static final PickerSettings INSTANCE = new PickerSettings();

    private boolean photoCaptured;
    private boolean rescanNeeded;

    private PickerSettings() {
    }

    public static PickerSettings getInstance() {
        return INSTANCE;
    }

    public synchronized void update(boolean photoCaptured, boolean rescanNeeded) {
        this.photoCaptured = photoCaptured;
        this.rescanNeeded = rescanNeeded;
    }

    /** Returns whether a rescan was requested and clears both flags. */
    public synchronized boolean consumeRescan() {
        // Example: update(true, true) followed by consumeRescan() returns true; a second call
        // returns false until update runs again.
        boolean needed = rescanNeeded;
        rescanNeeded = false;
        photoCaptured = false;
        return needed;
    }
}
