/*
 * Shows a frozen-account dialog with a cancel button and a call button that opens the dialer for
 * the given phone. isCavalier picks between two title and message resources, with the phone
 * formatted into the message.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.CommonAlertDialog;

public class FrozenAccountHelper {
    public static void showFrozenDialog(Context context, final String phone, boolean isCavalier) {
        CommonAlertDialog dialog = new CommonAlertDialog(context, CommonAlertDialog.DialogStyle.NORMAL);
        dialog.setDialogTitle(isCavalier ? R.string.cavalier_account_frozen : R.string.driver_account_frozen)
                .setMessage(isCavalier ? context.getString(R.string.account_account_frozen_tip, phone)
                        : context.getString(R.string.driver_account_frozen_tip, phone));
        dialog.setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.call, new CommonAlertDialog.ClickCallback() {
                    @Override
                    public void onClick() {
                        dialPhone(context, phone);
                    }
                })
                .show();
    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
