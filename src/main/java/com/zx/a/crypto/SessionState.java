/*
 * Holds the shared flags and the listener of one started module.
 */
package com.zx.a.crypto;

import com.zx.module.base.Listener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A started module: whether its settings loaded, whether it is connected, and who hears its messages.
 */
public class SessionState {
    public final AtomicBoolean ready = new AtomicBoolean(true);
    public final AtomicBoolean connected = new AtomicBoolean(false);
    public Listener listener;

    public static void startSession(SessionState owner) throws Throwable {
        // connected is set before loading, so it stays true even when loadConfig throws.
        owner.connected.set(true);
        ConfigLoader.loadConfig();
    }
}
