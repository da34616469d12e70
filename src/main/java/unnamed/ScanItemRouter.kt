/*
 * Each addition reads the stored array, edits it in memory and writes the whole list back.
 */
package unnamed

import com.obraren.bean.ScanItemBean
import com.obraren.tool.utils.PreferenceUtils

/**
 * The home tab's "recently used" functions, kept in PreferenceUtils: newest first, one entry per
 * scan type, at most [MAX_RECENT_ITEMS].
 */
object ScanItemRouter {

    private const val KEY_RECENT_ITEMS = "key_recent_scan_items"

    const val MAX_RECENT_ITEMS = 4

    /**
     * A fresh mutable copy on every call; nothing stored gives an empty list.
     */
    fun loadRecentItems(): MutableList<ScanItemBean> =
        PreferenceUtils.getObject(KEY_RECENT_ITEMS, Array<ScanItemBean>::class.java)?.toMutableList() ?: mutableListOf()

    /** Puts [item] first; an earlier entry of the same scan type gives way to it. */
    fun addRecentItem(item: ScanItemBean) {
        val items = loadRecentItems()
        items.removeAll { it.scanType == item.scanType }
        items.add(0, item)
        // Example: types [1,2,3,4] plus a new 3 give [3,1,2,4]; plus a 5 they give [5,1,2,3] after
        // the cut to four.
        PreferenceUtils.putObject(KEY_RECENT_ITEMS, items.take(MAX_RECENT_ITEMS))
    }

    /** The main tab bar's scan button opened the camera for [item]: it joins the recent list. */
    fun handleScanItem(item: ScanItemBean) = addRecentItem(item)
}
