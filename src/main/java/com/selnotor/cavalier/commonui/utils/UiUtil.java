package com.selnotor.cavalier.commonui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.view.CommonAlertDialog;

import java.util.regex.Pattern;

/**
 * Small UI helpers: string checks, toasts, input validation, version comparison and the common
 * prompt dialogs.
 */
public class UiUtil {

    /** Mainland mobile number: 11 digits, starting 13–19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The app's rule (password_non_conformity_rule): 6–16 letters and digits, both present. */
    private static final Pattern PASSWORD =
            Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static Toast toast;

    /** null becomes "". */
    public static String checkString(String s) {
        return s == null ? "" : s;
    }

    // ---- toasts ----

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Two meanings share this signature: {@code (text, duration)} when the third value is
     * Toast.LENGTH_SHORT/LENGTH_LONG, else {@code (title, message)} string resources.
     */
    public static void showToast(Context context, int resId, int durationOrMessageRes) {
        if (context == null) {
            return;
        }
        if (durationOrMessageRes == Toast.LENGTH_SHORT || durationOrMessageRes == Toast.LENGTH_LONG) {
            show(context, context.getString(resId), durationOrMessageRes);
        } else {
            showToast(context, context.getString(resId), context.getString(durationOrMessageRes));
        }
    }

    /** A title line and, if present, a message line. */
    public static void showToast(Context context, String title, String message) {
        String text = TextUtils.isEmpty(message) ? checkString(title) : checkString(title) + "\n" + message;
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void show(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        cancelToast();
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }

    // ---- validation ----

    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPasswordValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** Both entries present and equal. */
    public static boolean isComparePwdSuccess(String pwd, String confirmPwd) {
        return !TextUtils.isEmpty(pwd) && pwd.equals(confirmPwd);
    }

    /** Same as {@link #isComparePwdSuccess(String, String)}. */
    public static boolean comparePwd(String pwd, String confirmPwd) {
        return isComparePwdSuccess(pwd, confirmPwd);
    }

    /**
     * Resident ID number: 18 characters (17 digits, a valid birth date, and the ISO 7064 MOD 11-2
     * check character, X allowed), or the old 15-digit form with a valid yyMMdd birth date.
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isDate(1900 + Integer.parseInt(id.substring(6, 8)),
                    Integer.parseInt(id.substring(8, 10)), Integer.parseInt(id.substring(10, 12)));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isDate(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                Integer.parseInt(id.substring(12, 14)))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int max = month == 2 && leap ? 29 : days[month - 1];
        return day <= max;
    }

    /**
     * True when {@code other} is a higher version than {@code current} (dot-separated numbers;
     * missing parts count as 0, non-digits are ignored). False when either is empty.
     */
    public static boolean compareVersion(String current, String other) {
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(other)) {
            return false;
        }
        String[] a = current.trim().split("\\.");
        String[] b = other.trim().split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return false;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- dialogs ----

    /** Asks before dialling {@code phone}; "call" opens the dialler with the number. */
    public static void showConfirmCallDialog(final Context context, int titleRes, final String phone) {
        confirmDialog(context, titleRes, checkString(phone), R.string.call,
                new CommonAlertDialog.ClickCallback() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + checkString(phone)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
    }

    /** "Please finish identity certification first"; confirm runs {@code callback}. */
    public static void showUnAuthenticateDialog(Context context, CommonAlertDialog.ClickCallback callback) {
        confirmDialog(context, R.string.tubobo_prompt, context.getString(R.string.please_auth_first),
                R.string.commit_auth, callback).show();
    }

    /** Certification failed; confirm runs {@code callback} (to the failure details). */
    public static void showAuthenticateFailedDialog(Context context, CommonAlertDialog.ClickCallback callback) {
        confirmDialog(context, R.string.tubobo_prompt, context.getString(R.string.identify_unSuccessful_des),
                R.string.confirm, callback).show();
    }

    /** Deposit below {@code deposit} yuan; confirm runs {@code callback} (to the deposit tiers). */
    public static void showDepositInsufficient(Context context, int deposit, CommonAlertDialog.ClickCallback callback) {
        confirmDialog(context, R.string.tubobo_prompt, "押金不足，请先缴纳" + deposit + "元押金",
                R.string.recharge, callback).show();
    }

    /** GPS is off; confirm runs {@code callback} (to the location settings). Not shown yet. */
    public static android.app.Dialog createSettingGpsDialog(Context context, CommonAlertDialog.ClickCallback callback) {
        CommonAlertDialog dialog = confirmDialog(context, R.string.tubobo_prompt,
                "GPS定位未开启，请打开GPS以便接收附近的订单", R.string.confirm, callback);
        return dialog;
    }

    /**
     * A message with a left and a right button, each with its own listener (the listeners close
     * the dialog themselves). Not shown yet.
     */
    public static AlertDialog createCavalierBtnDialog(Activity activity, String message, String leftText,
                                                      String rightText, final View.OnClickListener leftListener,
                                                      final View.OnClickListener rightListener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .setCancelable(false)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftListener, dialog);
                bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightListener, dialog);
            }
        });
        return dialog;
    }

    private static void bind(View button, final View.OnClickListener listener, final AlertDialog dialog) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    private static CommonAlertDialog confirmDialog(Context context, int titleRes, String message, int confirmRes,
                                                   final CommonAlertDialog.ClickCallback callback) {
        final CommonAlertDialog dialog = new CommonAlertDialog(context, CommonAlertDialog.DialogStyle.NORMAL);
        dialog.setDialogTitle(titleRes).setMessage(message);
        dialog.setLeftButton(R.string.cancel, null);
        dialog.setRightButton(confirmRes, new CommonAlertDialog.ClickCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onClick();
                }
            }
        });
        return dialog;
    }
}
