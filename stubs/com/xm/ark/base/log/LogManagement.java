package com.xm.ark.base.log;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** Stand-in for the ad SDK's log switch: keeps the enabled log categories. */
public final class LogManagement {
    private static final LogManagement INSTANCE = new LogManagement();
    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public void initEnableLog(LogConfigE[] configs) {
        enabled.clear();
        enabled.addAll(Arrays.asList(configs));
    }
}
