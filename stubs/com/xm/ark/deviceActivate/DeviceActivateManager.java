package com.xm.ark.deviceActivate;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's device activation (no activation server: nothing is sent). */
public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private final List<ActivateListener> listeners = new ArrayList<>();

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
        listeners.add(listener);
    }

    public void registerCallback(int errorCode, ActivateCallback callback) {
    }
}
