/* Stand-in for the ad SDK's activation listener type. */
package com.xm.ark.deviceActivate;

public interface ActivateListener {
}
