/*
 * Decides, each time the app returns to the foreground, whether to send the user back through the
 * launch screen. onEnterBackground stores when a tracked activity left, and onEnterForeground
 * compares that time with a ten-second limit and navigates via ARouter once the limit is exceeded.
 * isExcludedActivity filters both paths.
 */
package com.quavafen.scan.module.launch;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.scan.ScanStrings;
import com.quavafen.scan.module.main.MainActivity;

import unnamed.ModuleRegistry;

/**
 * 前后台切换时，超过一段时间后，需要重新进入开屏页。这里记录离开应用的时间
 */
public class LaunchLifecycleTracker implements ModuleRegistry.AppStateListener {
    private static LaunchLifecycleTracker instance;
    /**
     * Cleared by each non-excluded onEnterBackground, so it only blocks foreground checks that
     * come before the next tracked departure.
     */
    private boolean navigationSuppressed;

    /**
     * Zero means no departure is recorded, and then no relaunch happens.
     */
    private long backgroundTimestamp;

    private static final int TIMEOUT_MILLIS = 10 * 1000;
    private static final String EMPTY_TAG = "";

    /**
     * Double-checked creation: the inner test stops two racing threads from both constructing an
     * instance.
     */
    public static LaunchLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (LaunchLifecycleTracker.class) {
                if (instance == null) {
                    instance = new LaunchLifecycleTracker();
                }
            }
        }
        return instance;
    }

    private LaunchLifecycleTracker() {

    }

    /**
     * The two launch activities match by type and the rest by substring of the local class name,
     * so any activity whose name contains one of those fragments is excluded.
     */
    private boolean isExcludedActivity(Activity activity) {

        if (activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity instanceof LaunchActivity || activity instanceof LaunchAdActivity
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))
                || activity.getLocalClassName().contains(ScanStrings.decodeText(""))) {
            String tag = ScanStrings.decodeText("") + activity.getClass().getSimpleName();
            // 当前处于这些页面时，不显示
            return true;
        }

        return false;
    }

    @Override
    public void onEnterBackground(Activity activity) {
        if (isExcludedActivity(activity)) {
            return;
        }
        navigationSuppressed = false;
        // 记住上一次离开应用的时间戳
        backgroundTimestamp = System.currentTimeMillis();
        String tag = ScanStrings.decodeText("") + backgroundTimestamp;

    }



    @Override
    public void onEnterForeground(Activity activity) {
        ScanStrings.decodeText("");
        String tag = ScanStrings.decodeText("") + activity.getLocalClassName();

        // A MainActivity reached this way also zeroes the timestamp, so an old departure cannot
        // trigger the launch screen later.
        if (navigationSuppressed || isExcludedActivity(activity)) {
            if (activity instanceof MainActivity) {
                backgroundTimestamp = 0;
            }
            return;
        }

        // Example: left at 100000 ms and back at 115000 ms gives 15000 > 10000, so navigation
        // runs; back at 105000 ms gives 5000, and nothing happens.
        String navTag = ScanStrings.decodeText("");
        // 当前时间和上次退到后台的时间，大于超时时间
        if (backgroundTimestamp > 0 && System.currentTimeMillis() - backgroundTimestamp > TIMEOUT_MILLIS) {
            // 再次切回时显示闪屏
            navTag = ScanStrings.decodeText("");
            ARouter.getInstance()
                    .build(ScanStrings.decodeText(""))
                    .navigation();
        } else {
            // 没有超时，继续正常浏览
            navTag = ScanStrings.decodeText("");
        }

    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    /**
     * The next foreground check then fails until a new departure is recorded.
     */
    public void resetBackgroundTimestamp() {
        backgroundTimestamp = 0;
    }

    public void suppressNavigation() {
        navigationSuppressed = true;

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
