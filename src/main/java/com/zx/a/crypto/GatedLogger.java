/*
 * Wraps another printer with a switch that can silence it while the program runs.
 */
package com.zx.a.crypto;

/**
 * Passes log lines on only while it is enabled.
 */
public class GatedLogger implements LogPrinter {
    public final LogPrinter delegate;
    /**
     * It is volatile, so a change made on one thread is seen at once by threads that are logging.
     */
    public volatile boolean enabled = true;

    public GatedLogger(LogPrinter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
        if (enabled) {
            delegate.log(level, tag, message, throwable);
        }
    }
}
