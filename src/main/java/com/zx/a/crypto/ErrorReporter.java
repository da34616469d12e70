/*
 * Sends an error's message and its throwable to the error log.
 */
package com.zx.a.crypto;

public class ErrorReporter {

    public static void report(Throwable t, StringBuilder message) {
        Logger.error(message.toString(), t);
    }
}
