/*
 * ARouter interceptor that calls AppHelper.prepare before navigation to the main or splash route
 * continues, and lets every other route pass unchanged.
 */
package app.router.guard;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.util.AppHelper;

@Interceptor(priority = 1, name = "riderRouteInterceptor")
public class RiderRouteInterceptor implements IInterceptor {

    Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Only the main and splash paths run AppHelper.prepare() first; every path, matched or
        // not, is still passed on through callback.onContinue.
        if ("/rider/main".equals(postcard.getPath()) || "/rider/splash".equals(postcard.getPath())) {
            AppHelper.prepare();
            callback.onContinue(postcard);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // Logs at error level when ARouter initializes the interceptor, after keeping the context
        // in a field.
        Log.e("testService", RiderRouteInterceptor.class.getName() + " has init.");
    }
}
