package app.router.fallback;

import android.content.Context;

public class DegradeService implements fd.b_2 {

    private Context context;
    @Override
    public void a(Context context) {
        this.context = context;
    }

    @Override
    public void a(Context context, fb.a_2 postcard) {
        // Whatever postcard failed, this always opens the webView route with the bundled 404 page
        // instead.
        fh.a_2.a()
                .a("/rider/webView")
                .a("url","file:///android_asset/404.html")
                .navigation();
    }
}
