package app.route;

import android.content.Context;

/**
 * A component that is initialized with a context.
 */
@SuppressWarnings("unused")
public interface Initializer {
    /**
     * Services, interceptor groups and the Postcard provider all extend or hold this type.
     */
    void init(Context context);
}
