/*
 * Splits long messages into pieces so the Android log does not cut them off.
 */
package com.zx.a.crypto;

public class LogOutputs {
    /** The longest text that one line of the Android log keeps. */
    public static final int MAX_LENGTH = 4000;

    /**
     * @return an output that prints a long message to {@code output} in pieces the log keeps whole
     */
    public static LogOutput wrap(final LogOutput output) {
        return new LogOutput() {
            @Override
            public void print(int level, String tag, String message) {
                // The do-while means an empty message still prints once; for example, 9000
                // characters print as 0–4000, 4000–8000 and 8000–9000.
                int start = 0;
                do {
                    int end = Math.min(message.length(), start + MAX_LENGTH);
                    output.print(level, tag, message.substring(start, end));
                    start = end;
                } while (start < message.length());
            }
        };
    }
}
