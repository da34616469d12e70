package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDListener;

import com.quavafen.scan.ScanStrings;

public class IdQueryTask implements Runnable {
    public final String id;
    public final ZXIDListener listener;

    public IdQueryTask(SaidSdk saidSdk, String str, ZXIDListener zXIDListener) {
        this.id = str;
        this.listener = zXIDListener;
    }

    @Override
    public void run() {
        try {
            SaidSdk.getService().queryId(this.id, this.listener);
        } catch (Throwable th) {
            ZXIDListener zXIDListener = this.listener;
            if (zXIDListener != null) {
                zXIDListener.onFailed(10000, th.getMessage());
            }
            ErrorReporter.report(th, MessageBuilder.build(ScanStrings.decodeText("")));
        }
    }
}
