/*
 * Base of the handlers that parse a JSON answer and tell the waiting listeners; buildResult wraps
 * one key and value as a ZXID.
 */
package com.zx.a.crypto;

import com.zx.sdk.api.ZXID;

/**
 * Hands a module's JSON answer on to the listeners waiting for it.
 */
public abstract class ResponseHandler {

    public abstract void handleResponse(String responseBody);

    public ZXID buildResult(String key, String value) {
        return new ZXID(key, value);
    }
}
