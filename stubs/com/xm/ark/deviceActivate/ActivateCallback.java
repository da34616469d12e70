package com.xm.ark.deviceActivate;

/** Stand-in for the ad SDK's activation callback type. */
public interface ActivateCallback {
}
