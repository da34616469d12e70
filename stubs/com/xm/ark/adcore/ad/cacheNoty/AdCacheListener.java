/* Stand-in for the ad SDK's listener of the ad cache. */
package com.xm.ark.adcore.ad.cacheNoty;

public interface AdCacheListener {
}
