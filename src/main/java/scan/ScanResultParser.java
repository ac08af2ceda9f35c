/*
 * Static helper that turns onActivityResult arguments into a ScanResult through zxing's
 * IntentIntegrator.parseActivityResult, which returns null for a request code other than the
 * integrator's.
 */
package scan;

import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Reads the result of a scan started by QrCodeScanBuilder in onActivityResult.
 */
public final class ScanResultParser {
    /**
     * No instances; only the static parse is used.
     */
    private ScanResultParser() {
    }

    /**
     * Returns null when the result is not from the scan screen; a cancelled scan gives a result
     * whose text is null.
     */
    public static ScanResult parse(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            return null;
        }
        // Whatever getContents and getFormatName hold, null included, is copied into the
        // ScanResult unchanged.
        return new ScanResult(result.getContents(), result.getFormatName());
    }
}
