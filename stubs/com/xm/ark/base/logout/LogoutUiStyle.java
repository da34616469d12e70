package com.xm.ark.base.logout;

/** Stand-in for the ad SDK's logout screen styles. */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
