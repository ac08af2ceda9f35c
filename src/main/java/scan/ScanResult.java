/*
 * Immutable pair of the decoded text and the format name, built by ScanResultParser; both are
 * passed on as they are, nulls included.
 */
package scan;

/**
 * What the scan screen returned: the decoded text (null when the scan was cancelled) and the
 * barcode format name.
 */
public class ScanResult {
    private final String text;
    private final String format;

    public ScanResult(String text, String format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public String getFormat() {
        return format;
    }
}
