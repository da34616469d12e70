package com.zx.a.crypto;

import android.content.Context;

import com.quavafen.scan.ScanStrings;

public class InitTask implements Runnable {
    public final Context context;
    public final SessionState owner;

    public InitTask(SessionState sessionState, Context context) {
        this.owner = sessionState;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            SettingsStore.init(this.context);
        } catch (Throwable th) {
            ErrorReporter.report(th, MessageBuilder.build(ScanStrings.decodeText("")));
            this.owner.ready.set(false);
        }
    }
}
