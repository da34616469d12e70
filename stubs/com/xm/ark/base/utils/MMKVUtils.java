/* Stand-in for the ad SDK's MMKV helper. */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

public final class MMKVUtils {
    private MMKVUtils() {
    }

    public static MMKV mmkvWithID(String mmapId) {
        return MMKV.mmkvWithID(mmapId);
    }
}
