package app.router.guard;

import android.content.Context;
import android.util.Log;

import app.util.AppHelper;

public class RiderRouteInterceptor implements fe.a_2 {

    Context context;

    @Override
    public void a(fb.a_2 postcard, fc.a_2 callback) {
        // Only the main and splash paths run AppHelper.prepare() first; every path, matched or
        // not, is still passed on through callback.a.
        if ("/rider/main".equals(postcard.o()) || "/rider/splash".equals(postcard.o())) {
            AppHelper.prepare();
            callback.a(postcard);
        } else {
            callback.a(postcard);
        }
    }

    @Override
    public void a(Context context) {
        this.context = context;
        Log.e("testService", RiderRouteInterceptor.class.getName() + " has init.");
    }
}
