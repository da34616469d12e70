/*
 * Runs one server request of a given type synchronously and always answers the callback exactly
 * once.
 */
package com.zx.a.crypto;

import com.zx.module.base.Callback;

import org.json.JSONObject;

/**
 * Asks the server for something of a type and answers the callback with the JSON answer, or with a failure.
 */
public class NetworkProbe {

    public static final class InstanceHolder {
        public static final NetworkProbe instance = new NetworkProbe();
    }

    public void probe(JSONObject params, Callback callback, int type) {
        String answer;
        try {
            answer = ConfigFetcher.request(params, String.valueOf(type), SettingsStore.accountId);
        } catch (Throwable t) {
            // Any failure, including runtime errors, becomes a code-10000 failure JSON carrying
            // the throwable's message, which may be null.
            answer = ErrorUtils.format(10000, t.getMessage());
        }
        callback.callback(answer);
    }
}
