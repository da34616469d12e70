/* Stand-in for the ad SDK's session processor type. */
package com.xm.ark.adcore.core;

public interface SessionProcessor {
}
