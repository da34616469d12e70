/* Stand-in for the ad SDK's log categories (none are known here). */
package com.xm.ark.base.log;

public enum LogConfigE {
}
