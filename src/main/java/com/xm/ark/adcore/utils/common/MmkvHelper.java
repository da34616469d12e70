/*
 * Hands out MMKV instances by ID through MMKVUtils.mmkvWithID.
 */
package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public class MmkvHelper {

    public static MMKV getMmkv(String mmapId) {
        return MMKVUtils.mmkvWithID(mmapId);
    }

}
