package com.zx.a.crypto;

import com.zx.module.base.Listener;

import com.quavafen.scan.ScanStrings;

public class SessionResetListener implements Listener {
    public final Listener delegate;
    public final SessionState owner;

    public SessionResetListener(SessionState sessionState, Listener listener) {
        this.owner = sessionState;
        this.delegate = listener;
    }

    @Override
    public void onMessage(String str, String str2) {
        if (str.equals(ScanStrings.decodeText("")) || str.equals(ScanStrings.decodeText(""))) {
            this.owner.connected.set(false);
        }
        this.delegate.onMessage(str, str2);
    }
}
