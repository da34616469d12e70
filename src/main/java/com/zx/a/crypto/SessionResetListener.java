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
    public void onMessage(String type, String message) {
        if (type.equals(ScanStrings.decodeText("")) || type.equals(ScanStrings.decodeText(""))) {
            this.owner.connected.set(false);
        }
        this.delegate.onMessage(type, message);
    }
}
