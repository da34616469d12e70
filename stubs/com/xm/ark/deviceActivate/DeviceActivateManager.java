/* Stand-in for the ad SDK's device activation (no activation server: nothing is sent). */
package com.xm.ark.deviceActivate;

public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void activate() {
    }

    public void activate(int type) {
    }

    public void updateStatus(int status) {
    }

    public void reportError(int errorOwner, String device) {
    }

    public void addListener(ActivateListener listener, boolean once) {
    }

    public void registerCallback(int errorCode, ActivateCallback callback) {
    }
}
