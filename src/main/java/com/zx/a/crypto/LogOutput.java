/*
 * A sink for one already-formatted log line, written at a priority level.
 */
package com.zx.a.crypto;

public interface LogOutput {
    void print(int level, String tag, String message);
}
