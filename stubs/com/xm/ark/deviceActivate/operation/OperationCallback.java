/* Stand-in for the ad SDK's operation callback type. */
package com.xm.ark.deviceActivate.operation;

public interface OperationCallback {
}
