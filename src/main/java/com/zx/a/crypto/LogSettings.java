/*
 * Wires a LogClient to a GatedLogger that wraps a FormattedLogger writing through LogDelegate, and
 * exposes setters for those layers. log always sends at Log.VERBOSE, with null for the other
 * arguments.
 */
package com.zx.a.crypto;

import android.util.Log;

public class LogSettings {
    public FormattedLogger formatter;
    public GatedLogger logger;
    public LogClient client = new LogClient();

    public LogSettings() {
        formatter = new FormattedLogger(new LogDelegate());
        logger = new GatedLogger(formatter);
        client.attach(logger);
    }

    public void log(final String message) {
        client.log(Log.VERBOSE, null, message, null);
    }

    public void setName(final String name) {
        formatter.tagPrefix = name;
    }

    public void setEnabled(final boolean enabled) {
        logger.enabled = enabled;
    }

    public void setLevel(final int level) {
        // The level is offset by 8 before it is stored as stackDepth, so level 0 gives 8 and level
        // 2 gives 10.
        formatter.stackDepth = 8 + level;
    }

}
