package com.selnotor.cavalier.arouter.scheme;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import fb.a_2;

import fc.b_2;

public class SchemeFilterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getData() is null when the activity starts without a URI; the value is passed on
        // unchecked.
        Uri uri = getIntent().getData();

        // 将该 uri 交给 ARouter 进行跳转管理
        fh.a_2.a().a(uri).navigation(this, new b_2() {
            @Override
            public void a(a_2 postcard) {
                finish();
            }

            @Override
            public void b(a_2 postcard) {
                super.b(postcard);
            }

            @Override
            public void c(a_2 postcard) {
                super.c(postcard);
            }

            @Override
            public void d(a_2 postcard) {
                super.d(postcard);
            }
        });
    }
}
