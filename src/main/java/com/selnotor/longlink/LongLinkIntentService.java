/*
 * Started from LongLinkManager.init; each handled intent schedules an auto-login fifty minutes
 * later.
 */
package com.selnotor.longlink;

import android.app.IntentService;
import android.content.Intent;

import com.selnotor.cavalier.commonui.utils.XGLog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import app.session.SessionManager;

import java.util.concurrent.TimeUnit;

/**
 * an {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class LongLinkIntentService extends IntentService {

    public LongLinkIntentService() {
        super("LongLinkIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //X分钟后执行action操作
        Flowable.timer(50L, TimeUnit.MINUTES)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        XGLog.logger_i("refresh token");
                        SessionManager.getInstance().autoLogin();
                    }
                });
    }
}
