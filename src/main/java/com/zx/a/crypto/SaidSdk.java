package com.zx.a.crypto;

import android.content.Context;

import com.quavafen.scan.ScanStrings;
import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

public class SaidSdk {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class InstanceHolder {
        public static final SaidSdk instance = new SaidSdk();
    }

    public static ModuleHost getService() {
        PermissionManager h = PermissionManager.Holder.instance;
        if (h.needsRequest()) {
            throw new RuntimeException(ScanStrings.decodeText(""));
        } else if (h.isGranted()) {
            return ModuleHost.Holder.instance;
        } else {
            throw new RuntimeException(ScanStrings.decodeText(""));
        }
    }

    @Java2C.Method2C
    native public String a(String appId, String requestId) throws Throwable;

    public static final SaidSdk getInstance() {
        if (!initialized.get()) {
            throw new IllegalStateException(ScanStrings.decodeText(""));
        }

        return InstanceHolder.instance;
    }

    public static void init(final Context context) {
        try {
            if (!initialized.getAndSet(true)) {
                ThreadPools.SingletonHolder.instance.logExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SettingsStore.loadFromDatabase(context);
                        } catch (Throwable e) {
                            ErrorReporter.report(e, MessageBuilder.create(ScanStrings.decodeText("")));
                            initialized.set(false);
                            return;
                        }

                        try {
                            ModuleHost mhost = getService();
                            mhost.startModule();
                        } catch (Throwable ignored) {
                        }
                    }
                });
            }
        } catch (Throwable t) {
            initialized.set(false);
            Logger.error(ScanStrings.decodeText("") + t);
        }
    }
}
