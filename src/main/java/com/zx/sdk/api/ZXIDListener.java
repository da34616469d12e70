/*
 * The answer to a ZXID query: the ID on success, or a code and message on failure.
 */
package com.zx.sdk.api;

public interface ZXIDListener {
    void onSuccess(ZXID id);

    void onFailed(int code, String message);
}
