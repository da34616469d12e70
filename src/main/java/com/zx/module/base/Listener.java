/*
 * A one-method interface, so a lambda can serve as the host's listener.
 */
package com.zx.module.base;

/**
 * Receives the messages a running module sends to its host.
 */
public interface Listener {
    void onMessage(String type, String message);
}
