/*
 * Holder for the ImageLoadCallback interface, which declares no methods.
 */
package loader;

public class ImageLoader {

    /** Kept by an ImageRequest for its caller; the navigator does not call it. */
    public interface ImageLoadCallback {
    }
}
