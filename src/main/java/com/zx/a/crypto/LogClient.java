/*
 * Fans each log line out to every attached printer, in the order they were attached.
 */
package com.zx.a.crypto;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends each log line to the printers attached to it.
 */
public class LogClient {
    /**
     * A copy-on-write list lets printers be attached while another thread is looping in log,
     * without ConcurrentModificationException.
     */
    public final List<LogPrinter> printers = new CopyOnWriteArrayList<>();

    public void attach(LogPrinter printer) {
        printers.add(printer);
    }

    public void log(int level, String tag, String message, Throwable throwable) {
        for (LogPrinter printer : printers) {
            printer.log(level, tag, message, throwable);
        }
    }
}
