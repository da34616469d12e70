package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDListener;

import com.quavafen.scan.ScanStrings;

public class IdQueryTask implements Runnable {
    public final String id;
    public final ZXIDListener listener;

    public IdQueryTask(SaidSdk sdk, String id, ZXIDListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            SaidSdk.getService().queryId(this.id, this.listener);
        } catch (Throwable th) {
            if (this.listener != null) {
                this.listener.onFailed(10000, th.getMessage());
            }
            ErrorReporter.report(th, MessageBuilder.build(ScanStrings.decodeText("")));
        }
    }
}
