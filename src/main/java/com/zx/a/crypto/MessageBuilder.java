/*
 * Starts a StringBuilder for composing messages; build and start only call create.
 */
package com.zx.a.crypto;

/**
 * Starts the messages of errors and logs.
 */
public class MessageBuilder {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder build(String start) {
        return create(start);
    }

    public static StringBuilder start(String start) {
        return create(start);
    }
}
