/* Stand-in for the ad SDK's logout screen styles. */
package com.xm.ark.base.logout;

public enum LogoutUiStyle {
    Default,
    InfoClear
}
