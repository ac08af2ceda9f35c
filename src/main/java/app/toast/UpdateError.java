/*
 * Wraps an update failure code to decide whether it is shown and to turn it into display text.
 * toString gives the code in brackets followed by a message, so a caller can show it directly.
 * Codes not listed fall back to a generic message.
 */
package app.toast;

/**
 * An error of the update library, identified by its code. 2xxx codes are found before the
 * download starts, 3xxx codes during or after it.
 */
public class UpdateError {
    /** The update is limited to Wi-Fi and no Wi-Fi is connected. */
    public static final int CHECK_NO_WIFI = 2002;
    /** No network is connected. */
    public static final int CHECK_NO_NETWORK = 2003;
    /** The update info carries no MD5 checksum. */
    public static final int CHECK_NO_MD5 = 2007;
    /** The update info carries no download link. */
    public static final int CHECK_NO_LINK = 2008;
    /** The download could not be written to the target file. */
    public static final int DOWNLOAD_DISK_IO = 3001;
    /** The connection failed or broke off during the download. */
    public static final int DOWNLOAD_NETWORK_IO = 3002;
    /** The server answered with an HTTP status other than 200. */
    public static final int DOWNLOAD_HTTP_STATUS = 3003;
    /** The download was cancelled. */
    public static final int DOWNLOAD_CANCELLED = 3004;
    /** The downloaded file does not match the expected MD5. */
    public static final int DOWNLOAD_VERIFY = 3011;

    private final int code;

    public UpdateError(int code) {
        this.code = code;
    }

    /**
     * A missing Wi-Fi connection on a Wi-Fi-only update is expected, so it is not shown to the
     * user; every other error is.
     */
    public boolean shouldShow() {
        // Only the Wi-Fi check is silent: code 2003 returns true, 2002 returns false, and any
        // unknown code returns true.
        return code != CHECK_NO_WIFI;
    }

    private String message() {
        // Each listed code maps to its own message. An unknown code, such as 2001, takes the
        // default branch, so unlisted codes still produce text.
        switch (code) {
            case CHECK_NO_WIFI:
                return "当前不是WiFi网络";
            case CHECK_NO_NETWORK:
                return "网络不可用";
            case CHECK_NO_MD5:
                return "更新信息缺少MD5校验值";
            case CHECK_NO_LINK:
                return "更新信息缺少下载地址";
            case DOWNLOAD_DISK_IO:
                return "安装包写入失败";
            case DOWNLOAD_NETWORK_IO:
                return "下载失败，请检查网络";
            case DOWNLOAD_HTTP_STATUS:
                return "下载地址无效";
            case DOWNLOAD_CANCELLED:
                return "下载已取消";
            case DOWNLOAD_VERIFY:
                return "安装包校验失败";
            default:
                return "更新失败";
        }
    }

    @Override
    public String toString() {
        // Example: new UpdateError(3004).toString() gives "[3004]" followed by the
        // cancelled-download text. The prefix keeps codes that share the default message
        // distinguishable.
        return "[" + code + "]" + message();
    }
}
