/*
 * Wraps a zxing IntentIntegrator in a chainable builder for QR scanning. The constructor fixes the
 * QR-only format, the locked orientation and no barcode image; each setter then either forwards to
 * the integrator or adds an intent extra, and start launches the scan. Every setter must be called
 * before start, because the scan intent is built from the integrator's state at that moment.
 */
package scan;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;

/**
 * Starts the QR code scan screen for a result (read it with ScanResultParser). The options the
 * zxing intent does not carry itself (frame colour, margin ratio, auto focus, vibration) travel as
 * extras read by com.xg.scan.journeyapps.barcodescanner.CaptureActivityBase.
 */
public class QrCodeScanBuilder {
    /**
     * These keys must match the ones the capture activity reads; an extra under any other key is
     * ignored there.
     */
    public static final String EXTRA_FRAME_COLOR = "scan_frame_color";
    public static final String EXTRA_RATIO = "scan_ratio";
    public static final String EXTRA_AUTO_FOCUS = "scan_auto_focus";
    public static final String EXTRA_VIBRATE = "scan_vibrate";

    private final Activity activity;
    private final IntentIntegrator integrator;

    public QrCodeScanBuilder(Activity activity) {
        this.activity = activity;
        this.integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setOrientationLocked(true);
        integrator.setBarcodeImageEnabled(false);
    }

    /** The activity that scans, normally a CaptureActivityBase subclass. */
    public QrCodeScanBuilder setCaptureActivity(Class<?> captureActivity) {
        integrator.setCaptureActivity(captureActivity);
        return this;
    }

    /** Colour of the frame around the scan area: a colour resource id or an ARGB value. */
    public QrCodeScanBuilder setFrameColor(int color) {
        // The value is first tried as a colour resource id. ContextCompat.getColor throws
        // NotFoundException for a number that names no resource, and the value is then kept
        // unchanged as ARGB: an R.color id is resolved, while 0xFFFF0000 stays red.
        int argb = color;
        try {
            argb = ContextCompat.getColor(activity, color);
        } catch (Resources.NotFoundException notAResource) {
            // already an ARGB value
        }
        integrator.addExtra(EXTRA_FRAME_COLOR, argb);
        return this;
    }

    /** Text shown under the scan area. */
    public QrCodeScanBuilder setHint(String hint) {
        integrator.setPrompt(hint);
        return this;
    }

    public QrCodeScanBuilder setBeepEnabled(boolean enabled) {
        integrator.setBeepEnabled(enabled);
        return this;
    }

    /** Margin around the scan area as a fraction of the preview size (zxing default 0.1). */
    public QrCodeScanBuilder setRatio(double ratio) {
        // Stored as a double extra, so the reader must read it as a double.
        integrator.addExtra(EXTRA_RATIO, ratio);
        return this;
    }

    public QrCodeScanBuilder setAutoFocus(boolean enabled) {
        integrator.addExtra(EXTRA_AUTO_FOCUS, enabled);
        return this;
    }

    public QrCodeScanBuilder setVibrateEnabled(boolean enabled) {
        integrator.addExtra(EXTRA_VIBRATE, enabled);
        return this;
    }

    /** Opens the scan screen; the result arrives in the activity's onActivityResult. */
    public void start() {
        integrator.initiateScan();
    }
}
