package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.tool.R;
import com.quavafen.scan.ScanStrings;
import com.obraren.tool.statistics.internal.crashreport.CrashLog;
import com.obraren.tool.statistics.internal.crashreport.CrashReportManager;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportConfigurator implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String logTag = ScanStrings.decodeText("");
    public static final String iconKey = ScanStrings.decodeText("");

    public static final String tickerKey = ScanStrings.decodeText("");
    public static final String titleKey = ScanStrings.decodeText("");
    public static final String textKey = ScanStrings.decodeText("");


    public static final String iconInfoKey = ScanStrings.decodeText("");
    public static final String dialogTitleKey = ScanStrings.decodeText("");
    public static final String dialogTextKey = ScanStrings.decodeText("");

    public static final String extraKey1 = ScanStrings.decodeText("");
    public static final String extraKey2 = ScanStrings.decodeText("");
    public static final String extraKey3 = ScanStrings.decodeText("");

    private static final String enabledKey = ScanStrings.decodeText("");
    private Context context = null;
    SharedPreferences preferences = null;
    // The preferences hold their listeners weakly: this keeps the started one alive.
    private static CrashReportConfigurator started;

    public static void start(Context ctx) {

        started = new CrashReportConfigurator();
        started.init(ctx);

    }

    private void reportCrash() {
        CrashLog.log(logTag, ScanStrings.decodeText("") + context.getPackageName() + ScanStrings.decodeText(""));
        CrashReportManager crashReportManager = CrashReportManager.getInstance();
        crashReportManager.setReportUri(getReportUri());
        crashReportManager.setInteractionMode(getInteractionMode());
        crashReportManager.setNotificationBundle(buildNotificationBundle());
        crashReportManager.setContext(context.getApplicationContext());
        crashReportManager.startReporting();
    }

    private void init(Context ctx) {
        this.context = ctx;
        preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled = false;
        try {
            enabled = preferences.getBoolean(enabledKey, true);
        } catch (Exception e) {
        }

        if (enabled) {
            reportCrash();
        } else {
            CrashLog.log(logTag, ScanStrings.decodeText("") + context.getPackageName() + ScanStrings.decodeText(""));
        }

    }

    public Bundle buildNotificationBundle() {
        Bundle data = new Bundle();
        data.putInt(iconKey, android.R.drawable.stat_notify_error);
        data.putInt(tickerKey, R.string.crash_notif_ticker_text);
        data.putInt(titleKey, R.string.crash_notif_title);
        data.putInt(textKey, R.string.crash_notif_text);
        data.putInt(iconInfoKey, android.R.drawable.ic_dialog_info);
        data.putInt(dialogTitleKey, R.string.crash_dialog_title);
        data.putInt(dialogTextKey, R.string.crash_dialog_text);

        return data;
    }

    public String getServerHost() {

        return ScanStrings.decodeText("");
    }

    public Uri getReportUri() {
        return Uri.parse(ScanStrings.decodeText("") + getServerHost() + ScanStrings.decodeText(""));
    }

    ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (enabledKey.equals(key)) {
            Boolean enabled = false;
            try {
                enabled = preferences.getBoolean(enabledKey, true);
            } catch (Exception e) {
            }

            if (enabled) {
                reportCrash();
            } else {
                CrashReportManager.getInstance().disable();
            }

        }

    }
}
