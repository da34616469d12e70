/*
 * Receives log lines with a level, a tag, a message and an optional throwable.
 */
package com.zx.a.crypto;

public interface LogPrinter {
    void log(int level, String tag, String message, Throwable throwable);
}
