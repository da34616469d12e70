/*
 * Holds session values in public mutable fields; Holder's static field creates the one shared
 * instance the first time Holder is used.
 */
package com.zx.a.crypto;

/**
 * The running session's start time, id and start count.
 */
public class AccountInfo {
    public static final class Holder {
        public static final AccountInfo instance = new AccountInfo();
    }

    public long timestamp;
    public String uuid;
    public int counter;
}
