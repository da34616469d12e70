/*
 * Number helpers: the maximum of an int array, byte sizes scaled by powers of 1024, pattern
 * formatting, a digits-only check and one-decimal rounding. The rounding paths build BigDecimal
 * from Double.toString, so HALF_UP applies to the printed decimal rather than to the binary value.
 */
package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;

import com.quavafen.scan.ScanStrings;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    public static int maxOf(int[] ns) {
        // An empty array throws ArrayIndexOutOfBoundsException here.
        int max = ns[0];
        for (int i : ns) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    // 保留 decCount 位小数
    public static String formatBytes(double originByte, int decCount) {
        double doubleKB = originByte / 1024;
        if (doubleKB < 1) {
            // Below 1024 the raw double is returned unrounded, so 512 prints as 512.0 before the
            // suffix.
            return originByte + ScanStrings.decodeText("");
        }

        double doubleMB = doubleKB / 1024;
        if (doubleMB < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleKB));
            // For example, 1536 with decCount 1 gives 1536 / 1024 = 1.5. The next division brings
            // that under 1, so this branch returns "1.5" plus its suffix.
            return bigDecimal.setScale(decCount, RoundingMode.HALF_UP).toPlainString() + ScanStrings.decodeText("");
        }

        double doubleGB = doubleMB / 1024;
        if (doubleGB < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleMB));
            return bigDecimal.setScale(decCount, RoundingMode.HALF_UP).toPlainString() + ScanStrings.decodeText("");
        }

        double doubleTB = doubleGB / 1024;
        if (doubleTB < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleGB));
            return bigDecimal.setScale(decCount, RoundingMode.HALF_UP).toPlainString() + ScanStrings.decodeText("");
        } else {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleTB));
            return bigDecimal.setScale(decCount, RoundingMode.HALF_UP).toPlainString() + ScanStrings.decodeText("");
        }
    }

    public static String formatPercent(double a) {
        // String.format without a Locale uses the default locale, so the decimal separator can
        // differ between devices.
        return String.format(ScanStrings.decodeText(""), a);
    }

    public static String formatRatio(double a) {
        return String.format(ScanStrings.decodeText(""), a);
    }

    public static String formatMoney(double a) {
        return String.format(ScanStrings.decodeText(""), a);
    }

    public static boolean isNumeric(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Signs and decimal points fail this check, so "-1" and "1.5" are not numeric.
            if (!Character.isDigit(c)) {
                return false;
            }
        }

        return true;
    }

    public static double roundToOneDecimal(double p){
        BigDecimal bigDecimal = new BigDecimal(Double.toString(p));
        // Through Double.toString, 0.15 becomes "0.15" and rounds to 0.2. The exact binary value
        // sits just below 0.15 and would round to 0.1.
        return bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
