/*
 * Maps the server's riderStatus string onto yes/no checks and onto the identification screen to
 * open. Every comparison calls equals on the constant, so a null status never throws.
 */
package app.util;

import android.app.Activity;

import com.selnotor.cavalier.module.my.activity.ActivityCertificationFailed;
import com.selnotor.cavalier.module.my.activity.ActivityCertificationResult;
import com.selnotor.cavalier.module.my.activity.ActivityIdentificationFirst;

/**
 * The rider's identification status as the server sends it in riderStatus: INIT (not
 * identified), APPLY (under review), SUCCESS, FAIL (rejected) and FROZEN (account frozen).
 */
public final class RiderStatusUtil {

    public static final String INIT = "INIT";
    public static final String APPLY = "APPLY";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";
    public static final String FROZEN = "FROZEN";

    private RiderStatusUtil() {
    }

    /** Only SUCCESS counts as identified (as in WalletPresenter). */
    public static boolean isIdentified(String riderStatus) {
        return SUCCESS.equals(riderStatus);
    }

    /** An identified rider may use the wallet and task rewards; a frozen one may not. */
    public static boolean isRiderActive(String riderStatus) {
        // Uses the same test as isIdentified, so FROZEN, APPLY, FAIL, INIT and null all give
        // false.
        return SUCCESS.equals(riderStatus);
    }

    /**
     * Opens the identification screen that fits the status: the form for INIT (or no status),
     * the result page for APPLY and SUCCESS (it shows "under review" or "identified"), the
     * failure page for FAIL, whose resubmit button reopens the form with the old data. FROZEN
     * opens nothing; the personal page already shows the frozen-account dialog.
     */
    public static void startIdentification(Activity activity, String riderStatus) {
        if (activity == null) {
            return;
        }
        // The branches are tested in this order. Example: "APPLY" fails the first test and opens
        // the result page. "FROZEN" fails every test, including the last, so nothing starts. A
        // lower-case "init" matches no constant, because the tests are case-sensitive, and reaches
        // the form through the final branch.
        if (riderStatus == null || INIT.equals(riderStatus)) {
            ActivityIdentificationFirst.start(activity);
        } else if (APPLY.equals(riderStatus) || SUCCESS.equals(riderStatus)) {
            ActivityCertificationResult.start(activity);
        } else if (FAIL.equals(riderStatus)) {
            ActivityCertificationFailed.start(activity);
        } else if (!FROZEN.equals(riderStatus)) {
            // An unknown status is treated like INIT.
            ActivityIdentificationFirst.start(activity);
        }
    }
}
