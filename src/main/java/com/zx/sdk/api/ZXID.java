/*
 * An immutable pair of final fields; the constructor checks neither, so either may be null.
 */
package com.zx.sdk.api;

/**
 * An ID delivered to the app: the key it was asked for and its value.
 */
public class ZXID {
    public final String key;
    public final String value;

    public ZXID(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
