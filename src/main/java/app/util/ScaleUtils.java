/*
 * Turns a drag offset into a header scale by dividing it by the height and clamping the result.
 * With height 200, offset 50 gives 0.25, offset 300 gives 1 and a negative offset gives 0.
 */
package app.util;

/**
 * Scale of the pull-to-refresh header while it is dragged: the dragged distance against the
 * header's own height, kept within 0..1.
 */
public final class ScaleUtils {

    private ScaleUtils() {
    }

    public static float getScale(int offset, int height) {
        // Not laid out yet: show the header at full size rather than dividing by zero.
        if (height <= 0) {
            return 1.0f;
        }
        float scale = (float) offset / height;
        if (scale < 0f) {
            return 0f;
        }
        return scale > 1f ? 1f : scale;
    }
}
