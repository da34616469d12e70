package com.xm.ark.adcore.core;

/** Stand-in for the ad SDK's switches: the start flags and the ad personalisation switch. */
public final class SdkSwitches {
    private static final SdkSwitches INSTANCE = new SdkSwitches();
    private int flags;
    private boolean switchOn = true;

    public static SdkSwitches getInstance() {
        return INSTANCE;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setSwitch(boolean on) {
        switchOn = on;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
