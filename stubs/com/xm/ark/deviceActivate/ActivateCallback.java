/* Stand-in for the ad SDK's activation callback type. */
package com.xm.ark.deviceActivate;

public interface ActivateCallback {
}
