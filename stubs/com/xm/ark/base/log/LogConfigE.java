package com.xm.ark.base.log;

/** Stand-in for the ad SDK's log categories (none are known here). */
public enum LogConfigE {
}
