/*
 * ARouter degrade service: when a route cannot be found, onLost ignores the lost postcard and
 * navigates to the web view route, passing the bundled asset page 404.html as its url.
 */
package app.router.fallback;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/rider/degrade")
public class DegradeService implements com.alibaba.android.arouter.facade.service.DegradeService {

    private Context context;
    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        ARouter.getInstance()
                .build("/rider/webView")
                .withString("url","file:///android_asset/404.html")
                .navigation();
    }
}
