/*
 * Keeps two most-recent lists of scanned file items, one for certificate scans and one for
 * conversions, persisted through PreferenceUtils under keys suffixed 0 to 5. Each add method reads
 * the stored list, moves or inserts the item at the front, drops the oldest when six are held, and
 * writes every entry back by position. Items match when their file names are equal, including when
 * both are null.
 */
package unnamed

import com.obraren.bean.ScanFileItemBean
import com.obraren.tool.utils.PreferenceUtils

object RecentScanFiles {

    /**
     * Caps each list; the get methods read exactly this many slots, so changing the cap also means
     * changing those reads.
     */
    const val MAX_RECENT_FILES = 6

    /**
     * 添加一个最近扫单项到集合
     */
    fun addCertificate(bean: ScanFileItemBean) {
        val list = getCertificateList()
        // True while fewer than six items are held, so a new item grows the list by one.
        if (MAX_RECENT_FILES.compareTo(list.size) > 0) {
            val index = indexInCertificateList(bean)
            // Index -1 means no stored item shares the file name; otherwise the match is pulled
            // out and reinserted first, e.g. [A,B,C] adding B gives [B,A,C].
            if (index.compareTo(-1) == 0) {
                list.add(0, bean)
            } else {
                list.removeAt(index)
                list.add(0, bean)
            }
        } else {
            val index = indexInCertificateList(bean)
            if (index.compareTo(-1) == 0) {
                // 集合已满，移除最早的一项
                list.removeAt(list.lastIndex)
                // With six held, [A..F] plus a new G becomes [G,A,B,C,D,E], so the size stays at
                // six.
                list.add(0, bean)
            } else {
                list.removeAt(index)
                list.add(0, bean)
            }
        }

        // Position in the list becomes the key suffix, so slot 0 always holds the newest item.
        list.forEachIndexed { index, item ->
            PreferenceUtils.putObject("recently_certificate_list_$index", item)
        }
    }

    /**
     * 添加一个最近扫单项到集合
     */
    fun addChange(bean: ScanFileItemBean) {
        // Same move-to-front and eviction rules as addCertificate, applied to the conversion list
        // and its own key prefix.
        var list = getChangeList()
        if (MAX_RECENT_FILES.compareTo(list.size) > 0) {
            val index = indexInChangeList(bean)
            if (index.compareTo(-1) == 0) {
                list.add(0, bean)
            } else {
                list.removeAt(index)
                list.add(0, bean)
            }
        } else {
            val index = indexInChangeList(bean)
            if (index.compareTo(-1) == 0) {
                // 集合已满，移除最早的一项
                list.removeAt(list.lastIndex)
                list.add(0, bean)
            } else {
                list.removeAt(index)
                list.add(0, bean)
            }
        }

        list.forEachIndexed { index, item ->
            PreferenceUtils.putObject("recently_change_list_$index", item)
        }
    }

    /**
     * 查询文件在集合种的位置
     */
    private fun indexInCertificateList(bean: ScanFileItemBean): Int {

        // Reads the list again from preferences and scans all of it, so when names repeat the last
        // matching position wins.
        var index = -1
        for ((i, item) in getCertificateList().withIndex()) {
            index = if (item.file?.name == bean.file?.name) i else index
        }
        return index
    }

    /**
     * 查询文件在集合种的位置
     */
    private fun indexInChangeList(bean: ScanFileItemBean): Int {
        var index = -1
        for ((i, item) in getChangeList().withIndex()) {
            index = if (item.file?.name == bean.file?.name) i else index
        }
        return index
    }

    /**
     * 获取最近证件扫描的集合
     */
    fun getCertificateList(): ArrayList<ScanFileItemBean> {
        // Missing slots are skipped rather than kept as gaps, so positions in the result can be
        // lower than their key suffixes.
        val list = ArrayList<ScanFileItemBean>()
        val q1 = PreferenceUtils.getObject("recently_certificate_list_0", ScanFileItemBean::class.java)
        if (q1 != null) {
            list.add(q1)
        }
        val q2 = PreferenceUtils.getObject("recently_certificate_list_1", ScanFileItemBean::class.java)
        if (q2 != null) {
            list.add(q2)
        }
        val q3 = PreferenceUtils.getObject("recently_certificate_list_2", ScanFileItemBean::class.java)
        if (q3 != null) {
            list.add(q3)
        }
        val q4 = PreferenceUtils.getObject("recently_certificate_list_3", ScanFileItemBean::class.java)
        if (q4 != null) {
            list.add(q4)
        }
        val q5 = PreferenceUtils.getObject("recently_certificate_list_4", ScanFileItemBean::class.java)
        if (q5 != null) {
            list.add(q5)
        }
        val q6 = PreferenceUtils.getObject("recently_certificate_list_5", ScanFileItemBean::class.java)
        if (q6 != null) {
            list.add(q6)
        }
        return list
    }

    /**
     * 获取最近转换的集合
     */
    fun getChangeList(): ArrayList<ScanFileItemBean> {
        val list = ArrayList<ScanFileItemBean>()
        val q1 = PreferenceUtils.getObject("recently_change_list_0", ScanFileItemBean::class.java)
        if (q1 != null) {
            list.add(q1)
        }
        val q2 = PreferenceUtils.getObject("recently_change_list_1", ScanFileItemBean::class.java)
        if (q2 != null) {
            list.add(q2)
        }
        val q3 = PreferenceUtils.getObject("recently_change_list_2", ScanFileItemBean::class.java)
        if (q3 != null) {
            list.add(q3)
        }
        val q4 = PreferenceUtils.getObject("recently_change_list_3", ScanFileItemBean::class.java)
        if (q4 != null) {
            list.add(q4)
        }
        val q5 = PreferenceUtils.getObject("recently_change_list_4", ScanFileItemBean::class.java)
        if (q5 != null) {
            list.add(q5)
        }
        val q6 = PreferenceUtils.getObject("recently_change_list_5", ScanFileItemBean::class.java)
        if (q6 != null) {
            list.add(q6)
        }
        return list
    }
}
