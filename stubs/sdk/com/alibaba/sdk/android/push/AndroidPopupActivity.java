// Stand-in for the Aliyun mobile push SDK, which no registry serves: the activity a tapped system
// notification opens. onCreate hands the intent extras "title", "summary" and "extMap" (a JSON
// object of strings; missing means empty) to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent() == null ? null : getIntent().getStringExtra("title");
        String summary = getIntent() == null ? null : getIntent().getStringExtra("summary");
        String json = getIntent() == null ? null : getIntent().getStringExtra("extMap");
        Map<String, String> extMap = null;
        if (json != null && !json.isEmpty()) {
            extMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        onSysNoticeOpened(title, summary, extMap == null ? new HashMap<String, String>() : extMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
