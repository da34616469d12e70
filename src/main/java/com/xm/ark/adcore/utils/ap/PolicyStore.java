/*
 * Keeps ad and launch bookkeeping in SharePrefenceUtils preferences through static getters and
 * setters: millisecond timestamps, a launch counter, an interval in seconds and a boolean flag.
 * Each call builds a fresh SharePrefenceUtils, and the class itself holds no state. Derived reads
 * such as getHoursSince, getIntervalSeconds and isCountEmpty apply defaults and clamps to the raw
 * values. resetIfNewDay clears the flag through setFlagAndRecordTime when the stored first-launch
 * time, formatted, no longer matches the current time formatted the same way.
 */
package com.xm.ark.adcore.utils.ap;

import android.content.Context;

import com.quavafen.scan.ScanStrings;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.text.SimpleDateFormat;

public class PolicyStore {
    /**
     * This reads the count and then writes it back with no lower bound, so calls on a count of 0
     * store -1, -2 and so on, which isCountEmpty still reports as empty. Two callers interleaving
     * can both read the same count and lower it only once.
     */
    public static void consumeCount(Context context) {
        int count = getLaunchCount(context);
        setLaunchCount(context, count - 1);
    }

    // 存的是毫秒时间戳
    public static long getFirstLaunchTime(Context ctx) {
        return new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getLong(ScanStrings.decodeText(""));
    }

    public static long getLastLaunchTime(Context ctx) {
        return new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getLong(ScanStrings.decodeText(""));
    }

    public static long getLastAdTime(Context ctx) {
        return new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getLong(ScanStrings.decodeText(""));
    }

    public static long getTimeOrZero(Context ctx) {
        long val = new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getLong(ScanStrings.decodeText(""));
        // Negative stored values are clamped, so callers see only 0 or a positive timestamp.
        return Math.max(val, 0);
    }

    public static int getHoursSince(Context ctx) {
        long lastAdTime = getTimeOrZero(ctx);
        // With no recorded time the result is 0 hours, not the hours since the epoch.
        if (lastAdTime <= 0) {
            return 0;
        }
        long now = System.currentTimeMillis();
        long diffSeconds = (now - lastAdTime) / 1000;
        // The result is truncated in two integer steps: 5,399,000 ms elapsed gives 5399 s, then 1
        // hour. A clock set before the stored time gives zero or a negative result.
        return (int) (diffSeconds / 3600);
    }

    public static int getLaunchCount(Context ctx) {
        return new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getInt(ScanStrings.decodeText(""));
    }

    public static int getIntervalSeconds(Context ctx) {
        int interval = new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getInt(ScanStrings.decodeText(""));
        // A stored value of 0 or below falls back to 86400 seconds (24 * 3600).
        return interval <= 0 ? 24 * 3600 : interval;
    }

    public static boolean isFlagSet(Context ctx) {
        return new SharePrefenceUtils(ctx, ScanStrings.decodeText("")).getBoolean(ScanStrings.decodeText(""), false);
    }

    public static boolean isCountEmpty(Context ctx) {
        return getLaunchCount(ctx) <= 0;
    }

    // 如果不是同一天，就重置flag为false，并记录给现在的时间
    public static void resetIfNewDay(Context ctx) {
        long firstLaunchTime = getFirstLaunchTime(ctx);
        if (firstLaunchTime <= 0) {
            setFlagAndRecordTime(ctx, false);
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(ScanStrings.decodeText(""));
                String ft = sdf.format(firstLaunchTime);
                String ct = sdf.format(System.currentTimeMillis());
                // Any difference between the two formatted strings counts as a change. A
                // formatting exception leaves the flag and the time untouched.
                if (!ft.equals(ct)) {
                    setFlagAndRecordTime(ctx, false);
                }
            } catch (Exception ignore) {
            }
        }
    }

    public static void setFlagAndRecordTime(Context context, boolean flag) {
        new SharePrefenceUtils(context, ScanStrings.decodeText("")).putBoolean(ScanStrings.decodeText(""), flag);
        recordCurrentTime(context);
    }

    public static void recordCurrentTime(Context context) {
        new SharePrefenceUtils(context, ScanStrings.decodeText("")).putLong(ScanStrings.decodeText(""), System.currentTimeMillis());
    }

    public static void recordLastShowTime(Context context) {
        new SharePrefenceUtils(context, ScanStrings.decodeText("")).putLong(ScanStrings.decodeText(""), System.currentTimeMillis());
    }

    public static void recordLastClickTime(Context context) {
        new SharePrefenceUtils(context, ScanStrings.decodeText("")).putLong(ScanStrings.decodeText(""), System.currentTimeMillis());
    }

    public static void recordTimeIfAbsent(Context context) {
        SharePrefenceUtils spu = new SharePrefenceUtils(context, ScanStrings.decodeText(""));
        long l = spu.getLong(ScanStrings.decodeText(""));
        // Only a stored value of 0 or below is overwritten, so the first recorded time survives
        // later calls.
        if (l <= 0L) {
            spu.putLong(ScanStrings.decodeText(""), System.currentTimeMillis());
        }
    }

    public static void setLaunchCount(Context context, int count) {
        new SharePrefenceUtils(context, ScanStrings.decodeText("")).putInt(ScanStrings.decodeText(""), count);
    }

    public static void setAdCount(Context context, int count) {
        new SharePrefenceUtils(context, ScanStrings.decodeText("")).putInt(ScanStrings.decodeText(""), count);
    }
}
