/*
 * Compile-time build constants for the launch module; as primitive and String constants, each
 * value is inlined into any code that reads it.
 */
package com.quavafen.launch;

/**
 * Build constants of the launch module.
 */
public final class BuildInfo {
    public static final boolean debugFlag = false;
    public static final String packageName = "com.quavafen.launch";
    public static final String buildType = "release";
    public static final String versionName = "3.5.5";
    public static final int versionCode = 355;
}
