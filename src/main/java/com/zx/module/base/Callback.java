/*
 * A one-method interface, so a lambda can serve as the callback.
 */
package com.zx.module.base;

/**
 * Receives a module's answer as a JSON string.
 */
public interface Callback {
    void callback(String result);
}
