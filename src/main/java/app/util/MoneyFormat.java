/*
 * Formats cent amounts as yuan with exactly two decimals, e.g. 1234 becomes 12.34 and 5 becomes
 * 0.05, and shortens a card number to its last four characters.
 */
package app.util;

import java.text.DecimalFormat;

public class MoneyFormat {
    public static String formatLongYuan(long cent) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format((double) cent / 100);
    }

    public static String formatDoubleYuan(double cent) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(cent / 100);
    }

    public static String maskCardTail(String cardNo) {
        // Four or fewer characters give an empty string; 123456789 gives the fixed prefix followed
        // by 6789.
        if (cardNo.length() > 4) {
            return "尾号" + cardNo.substring(cardNo.length() - 4, cardNo.length());
        } else {
            return "";
        }
    }
}
