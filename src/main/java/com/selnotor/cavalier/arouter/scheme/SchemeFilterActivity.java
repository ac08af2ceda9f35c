/*
 * Receives an Intent carrying a data URI and hands that URI to ARouter, which resolves it to a
 * registered route and navigates, with this activity as the starting context.
 */
package com.selnotor.cavalier.arouter.scheme;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeFilterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();

        // 将该 uri 交给 ARouter 进行跳转管理
        ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }

            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
            }
        });
    }
}
