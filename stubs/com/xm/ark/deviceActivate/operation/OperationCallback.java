package com.xm.ark.deviceActivate.operation;

/** Stand-in for the ad SDK's operation callback type. */
public interface OperationCallback {
}
