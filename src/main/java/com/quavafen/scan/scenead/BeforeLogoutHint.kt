package com.quavafen.scan.scenead

import com.quavafen.scan.ScanStrings
import com.xm.ark.adcore.logout.IBeforeLogoutHint

/**
 * Serves as the pre-logout hint callback, only calling ScanStrings.decodeText and discarding its
 * result.
 */
class BeforeLogoutHint : IBeforeLogoutHint {
    override fun run() {
        ScanStrings.decodeText("")
    }
}
