/*
 * Builds the scan screen in code: a vertical layout with a hidden title container above a frame
 * that holds the barcode view and, when a frame colour is passed, a corner-mark overlay drawn over
 * it. onCreate runs in a fixed order: build the views, setContentView, create the capture manager
 * from the intent, then apply the margin and focus options on top of the manager's settings. Every
 * lifecycle, permission, key and state-saving callback is passed on to the scanner view or to
 * ScanCaptureManager, which vibrates on a result and picks between the error dialog and a silent
 * close.
 */
package com.xg.scan.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import scan.QrCodeScanBuilder;

/**
 * Scan screen for QrCodeScanBuilder: zxing-android-embedded's DecoratedBarcodeView driven by its
 * CaptureManager (camera permission, beep, result intent), under an optional custom title bar.
 * Reads the builder's extra options: frame colour, margin ratio, auto focus and vibration.
 * Subclasses call setCustomTitleBar, then decode() to start scanning.
 */
public class CaptureActivityBase extends Activity {
    private LinearLayout root;
    private FrameLayout titleContainer;
    private DecoratedBarcodeView barcodeView;
    /**
     * Created in onCreate, so every forwarded callback below depends on onCreate having run first.
     */
    private ScanCaptureManager capture;
    /**
     * Read by ScanCaptureManager only at the moment the camera fails, so a change made at any time
     * before that still applies.
     */
    private boolean showMissingCameraPermissionDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();

        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleContainer = new FrameLayout(this);
        // Kept GONE so it takes no height until setCustomTitleBar supplies a view.
        titleContainer.setVisibility(View.GONE);
        root.addView(titleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout scanArea = new FrameLayout(this);
        barcodeView = new DecoratedBarcodeView(this);
        scanArea.addView(barcodeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The inner BarcodeView computes the framing rect, which the overlay traces and the margin
        // option changes.
        final BarcodeView preview = barcodeView.getBarcodeView();
        if (intent.hasExtra(QrCodeScanBuilder.EXTRA_FRAME_COLOR)) {
            final FrameOverlay overlay = new FrameOverlay(this, preview,
                    intent.getIntExtra(QrCodeScanBuilder.EXTRA_FRAME_COLOR, Color.WHITE));
            // Added after the barcode view so it is drawn on top of the camera image.
            scanArea.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The framing rect depends on the preview size, so the overlay is redrawn whenever the
            // preview is sized, started or stopped; camera errors and closing change nothing it
            // draws.
            preview.addStateListener(new CameraPreview.StateListener() {
                @Override
                public void previewSized() {
                    overlay.invalidate();
                }

                @Override
                public void previewStarted() {
                    overlay.invalidate();
                }

                @Override
                public void previewStopped() {
                    overlay.invalidate();
                }

                @Override
                public void cameraError(Exception error) {
                }

                @Override
                public void cameraClosed() {
                }
            });
        }
        // Height 0 with weight 1 gives the scan area all the height the title bar leaves.
        root.addView(scanArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // Vibration stays off unless the intent sets the extra to true.
        capture = new ScanCaptureManager(this, barcodeView,
                intent.getBooleanExtra(QrCodeScanBuilder.EXTRA_VIBRATE, false));
        capture.initializeFromIntent(intent, savedInstanceState);
        // initializeFromIntent replaces the camera settings, so the options are applied after it.
        if (intent.hasExtra(QrCodeScanBuilder.EXTRA_RATIO)) {
            // Margin fraction of the preview left outside the framing rect, used only when the
            // builder passed one.
            preview.setMarginFraction(intent.getDoubleExtra(QrCodeScanBuilder.EXTRA_RATIO, 0.1));
        }
        if (intent.hasExtra(QrCodeScanBuilder.EXTRA_AUTO_FOCUS)) {
            // Auto focus is overridden only when the builder set it; otherwise the manager's
            // settings stand.
            preview.getCameraSettings().setAutoFocusEnabled(
                    intent.getBooleanExtra(QrCodeScanBuilder.EXTRA_AUTO_FOCUS, true));
        }
    }

    /** Shows view as the title bar above the scan area. */
    public void setCustomTitleBar(View view) {
        // Clearing first keeps at most one title view; a null argument leaves the bar empty and
        // hidden.
        titleContainer.removeAllViews();
        if (view == null) {
            titleContainer.setVisibility(View.GONE);
            return;
        }
        titleContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * true (the default): when the camera cannot be used (permission refused or camera error) a
     * dialog explains it before the screen closes; false closes the screen without it.
     */
    public void setShowMissingCameraPermissionDialog(boolean show) {
        this.showMissingCameraPermissionDialog = show;
    }

    /** Starts decoding; the first code found is returned to the caller. */
    public void decode() {
        // Needs the manager built in onCreate; the result goes through
        // ScanCaptureManager.returnResult.
        capture.decode();
    }

    protected DecoratedBarcodeView getBarcodeView() {
        return barcodeView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the capture manager can start and stop the camera together with the
        // activity.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager save its own state into the bundle that initializeFromIntent reads on
        // recreation.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees each key first; the activity handles it only if the view did not
        // consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /** CaptureManager that can vibrate on a result and close without the error dialog. */
    private class ScanCaptureManager extends CaptureManager {
        private final boolean vibrate;

        ScanCaptureManager(Activity activity, DecoratedBarcodeView view, boolean vibrate) {
            super(activity, view);
            this.vibrate = vibrate;
        }

        @Override
        protected void returnResult(BarcodeResult rawResult) {
            // The vibration starts before super.returnResult hands the result back.
            if (vibrate) {
                try {
                    // getSystemService here is the enclosing activity's, since this is an inner
                    // class.
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        // A single 200 ms pulse.
                        vibrator.vibrate(200L);
                    }
                } catch (SecurityException noVibratePermission) {
                    // the result matters more than the vibration
                }
            }
            super.returnResult(rawResult);
        }

        @Override
        protected void displayFrameworkBugMessageAndExit() {
            // Called when the camera cannot be used; the outer flag decides between the library's
            // explanatory dialog and closing straight away.
            if (showMissingCameraPermissionDialog) {
                super.displayFrameworkBugMessageAndExit();
            } else {
                closeAndFinish();
            }
        }
    }

    /** Draws corner marks of the given colour around the scan area. */
    private static class FrameOverlay extends View {
        /**
         * Only the framing rect is read from it, at each draw.
         */
        private final BarcodeView preview;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int corner;

        FrameOverlay(Context context, BarcodeView preview, int color) {
            super(context);
            this.preview = preview;
            float density = context.getResources().getDisplayMetrics().density;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            // Sizes scale with screen density: at density 2 the arms are 32 px long and the stroke
            // is max(2, 6) = 6 px; at density 0.5 the stroke is held at the 2 px floor.
            corner = Math.round(16 * density);
            // With FILL style the stroke width is never used for stroking; it serves as the
            // thickness of each corner arm in onDraw.
            paint.setStrokeWidth(Math.max(2f, 3 * density));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect r = preview.getFramingRect();
            // The rect is null until the preview has been sized, so nothing is drawn before then.
            if (r == null) {
                return;
            }
            float w = paint.getStrokeWidth();
            // top-left, top-right, bottom-left, bottom-right
            canvas.drawRect(r.left, r.top, r.left + corner, r.top + w, paint);
            canvas.drawRect(r.left, r.top, r.left + w, r.top + corner, paint);
            canvas.drawRect(r.right - corner, r.top, r.right, r.top + w, paint);
            canvas.drawRect(r.right - w, r.top, r.right, r.top + corner, paint);
            canvas.drawRect(r.left, r.bottom - w, r.left + corner, r.bottom, paint);
            canvas.drawRect(r.left, r.bottom - corner, r.left + w, r.bottom, paint);
            canvas.drawRect(r.right - corner, r.bottom - w, r.right, r.bottom, paint);
            canvas.drawRect(r.right - w, r.bottom - corner, r.right, r.bottom, paint);
        }
    }
}
