package com.xm.ark.deviceActivate;

/** Stand-in for the ad SDK's activation listener type. */
public interface ActivateListener {
}
