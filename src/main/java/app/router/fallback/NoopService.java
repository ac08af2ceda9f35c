package app.router.fallback;

import android.content.Context;

/**
 * 空实现的 Service
 */
public class NoopService implements fd.e_2 {
    /**
     * Does nothing; the context passed in is not kept.
     */
    @Override
    public void a(Context context) {

    }
}
