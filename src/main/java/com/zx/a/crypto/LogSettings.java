package com.zx.a.crypto;

import android.util.Log;

public class LogSettings {
    public FormattedLogger settings;
    public GatedLogger logger;
    public LogClient client = new LogClient();

    public LogSettings() {
        settings = new FormattedLogger(new LogDelegate());
        logger = new GatedLogger(settings);
        client.attach(logger);
    }

    public void log(final String message) {
        client.log(Log.VERBOSE, null, message, null);
    }

    public void setName(final String name) {
        settings.tagPrefix = name;
    }

    public void setEnabled(final boolean enabled) {
        logger.enabled = enabled;
    }

    public void setLevel(final int level) {
        settings.stackDepth = 8 + level;
    }

}
