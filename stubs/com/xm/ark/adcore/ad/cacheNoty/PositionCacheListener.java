package com.xm.ark.adcore.ad.cacheNoty;

/** Stand-in for the ad SDK's listener of one position type's ad cache. */
public interface PositionCacheListener {
}
