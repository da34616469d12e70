/* Stand-in for the ad SDK's listener of one position type's ad cache. */
package com.xm.ark.adcore.ad.cacheNoty;

public interface PositionCacheListener {
}
