/*
 * Compile-time constants for the scan module's build: flags, identifiers, an intensity key and
 * limit, three fully qualified activity class names and 41 numbered text slots. Every field except
 * versionCode is a primitive or String literal, so the compiler copies its value into each class
 * that reads it, and those classes must be recompiled to see a change.
 */
package com.quavafen.scan;

/**
 * Build constants of the scan module.
 */
public final class ScanConfig {
    public static final boolean debugFlag = false;
    public static final String packageName = "com.liquid.capabl";
    public static final String buildType = "release";
    public static final String versionName = "1.0.0";
    public static final String intensityKey = "intensity";
    /**
     * Declared as a boxed Integer, so unlike the other fields it is not a compile-time constant:
     * readers load it at run time, and it is unboxed wherever it is compared or used in
     * arithmetic.
     */
    public static final Integer versionCode = 94;
    public static final int maxIntensity = 100;
    public static final boolean scanEnabled = true;
    public static final boolean featureFlag = false;
    /**
     * These three class names are plain strings, so the compiler does not check them and renaming
     * or moving the activity classes will not update them; each must match its class exactly,
     * package included.
     */
    public static final String stepLockScreenActivity = "com.liquid.capabl.XmStepLSActivity";
    public static final String stepOsAdActivity = "com.liquid.capabl.XmStepOsAdActivity";
    public static final String sampleLockScreenActivity = "com.liquid.capabl.YourLSActivityName";
    public static final String customText01 = "";
    public static final String customText02 = "";
    public static final String customText03 = "";
    public static final String customText04 = "";
    public static final String customText05 = "";
    public static final String customText06 = "";
    public static final String customText07 = "";
    public static final String customText08 = "";
    public static final String customText09 = "";
    public static final String customText10 = "";
    public static final String customText11 = "";
    public static final String customText12 = "";
    public static final String customText13 = "";
    public static final String customText14 = "";
    public static final String customText15 = "";
    public static final String customText16 = "";
    public static final String customText17 = "";
    public static final String customText18 = "";
    public static final String customText19 = "";
    public static final String customText20 = "";
    public static final String customText21 = "";
    public static final String customText22 = "";
    public static final String customText23 = "";
    public static final String customText24 = "";
    public static final String customText25 = "";
    public static final String customText26 = "";
    public static final String customText27 = "";
    public static final String customText28 = "";
    public static final String customText29 = "";
    public static final String customText30 = "";
    public static final String customText31 = "";
    public static final String customText32 = "";
    public static final String customText33 = "";
    public static final String customText34 = "";
    public static final String customText35 = "";
    public static final String customText36 = "";
    public static final String customText37 = "";
    public static final String customText38 = "";
    public static final String customText39 = "";
    public static final String customText40 = "";
    public static final String customText41 = "";
}
