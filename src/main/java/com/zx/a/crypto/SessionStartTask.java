package com.zx.a.crypto;

import android.text.TextUtils;

import java.util.UUID;

import com.quavafen.scan.ScanStrings;

public class SessionStartTask implements Runnable {
    public final SessionState owner;

    public SessionStartTask(SessionState sessionState) {
        this.owner = sessionState;
    }

    @Override
    public void run() {
        AccountInfo accountInfo = AccountInfo.Holder.instance;
        try {
            accountInfo.timestamp = System.currentTimeMillis();
            accountInfo.uuid = UUID.randomUUID().toString().replaceAll(ScanStrings.decodeText(""), "");
            AppComponents appComponents = AppComponents.ComponentsHolder.instance;
            String readValue = appComponents.secureDb.readValue(24);
            if (!TextUtils.isEmpty(readValue)) {
                accountInfo.counter = Integer.parseInt(readValue);
            }
            accountInfo.counter++;
            appComponents.secureDb.insertRecord(24, "" + accountInfo.counter, true);
            Logger.info(ScanStrings.decodeText("") + accountInfo.timestamp + ScanStrings.decodeText("") + accountInfo.uuid + ScanStrings.decodeText("") + accountInfo.counter);
        } catch (Throwable th) {
            Logger.error(th);
        }
        if (!this.owner.ready.get()) {
            throw new IllegalStateException(ScanStrings.decodeText(""));
        }
        try {
            SessionState.startSession(this.owner);
        } catch (Throwable th2) {
            this.owner.listener.onMessage(ScanStrings.decodeText(""), ErrorUtils.format(10000, th2.getMessage()));
            ErrorReporter.report(th2, new StringBuilder().append(ScanStrings.decodeText("")));
        }
    }
}
