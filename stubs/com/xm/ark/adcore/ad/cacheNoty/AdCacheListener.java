package com.xm.ark.adcore.ad.cacheNoty;

/** Stand-in for the ad SDK's listener of the ad cache. */
public interface AdCacheListener {
}
