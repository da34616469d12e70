package com.zx.a.crypto;

import android.content.Context;
import android.util.Log;

import com.quavafen.scan.ScanStrings;

public class Logger {
    public final LogSettings logger;

    public static class LoggerHolder {
        public static final Logger instance = new Logger();
    }

    public Logger() {
        Context context = SettingsStore.appContext;
        this.logger = new LogSettings();
        LogSettings logSettings = this.logger;
        logSettings.setName(ScanStrings.decodeText(""));
        logSettings.setEnabled(false);
        logSettings.setLevel(1);
    }

    public static void info(String str) {
        try {
            LoggerHolder.instance.logger.client.log(Log.VERBOSE, null, str, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void debug(String str) {
        try {
            LoggerHolder.instance.logger.client.log(Log.DEBUG, null, str, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void error(String str) {
        error(str, null);
    }

    public static void exception(Throwable th) {
        error(th);
    }

    public static void warn(String str) {
        try {
            LoggerHolder.instance.logger.client.log(Log.WARN, null, str, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void error(String str, Throwable th) {
        try {
            LoggerHolder.instance.logger.client.log(Log.ERROR, null, str, th);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    public static void error(Throwable th) {
        try {
            LoggerHolder.instance.logger.client.log(Log.ERROR, null, null, th);
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }
}
