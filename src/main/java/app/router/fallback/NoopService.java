/*
 * Registers an IProvider under a route path; its init does nothing.
 */
package app.router.fallback;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 空实现的 Service
 */
@Route(path = "/rider/noop")
public class NoopService implements IProvider {
    @Override
    public void init(Context context) {

    }
}
