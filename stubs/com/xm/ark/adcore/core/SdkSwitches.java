/* Stand-in for the ad SDK's switches: the ad personalisation switch. */
package com.xm.ark.adcore.core;

public final class SdkSwitches {
    private static final SdkSwitches INSTANCE = new SdkSwitches();
    private boolean switchOn = true;

    public static SdkSwitches getInstance() {
        return INSTANCE;
    }

    public void setFlags(int flags) {
    }

    public void setSwitch(boolean on) {
        switchOn = on;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }
}
