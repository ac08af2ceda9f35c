/*
 * Opens the barcode capture screen from CaptureActivityBase with a custom title bar and starts
 * decoding straight away.
 */
package com.selnotor.cavalier.module.my.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.xg.scan.journeyapps.barcodescanner.CaptureActivityBase;
import com.selnotor.cavalier.R;

/**
 * <b>类名称：</b> ActivityCaptureCode<br>
 * <b>类描述：</b> ActivityCaptureCode - 扫描二维码界面<br>
 */
public class ActivityCaptureCode extends CaptureActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so the root's own layout params are not applied before
        // setCustomTitleBar receives the view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_capture_code_layout, null);
        setCustomTitleBar(view);
        setShowMissingCameraPermissionDialog(true);
        decode();
    }
}
