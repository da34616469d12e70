/*
 * Builds two short "recent files" lists: one of certificate photos, and one of saved scan images
 * mixed with exported Excel, Word and PDF documents. Each public build method resets the shared
 * items list and count. It then runs collectors that scan the app's Pictures or Documents
 * directories and wrap matching files in ScanFileItemBean with a type tag and an icon. The results
 * are sorted newest first, at most six are copied into a fresh list, and a TYPE_MORE entry is
 * appended when anything was found.
 */
package com.obraren.viewmodel

import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R
import java.io.File

/**
 * @description: 最近扫描文件的数据model
 */
class ScanFileViewModel : ViewModel() {

    /**
     * Working buffer that the collect* methods append to; it is emptied at the start of each fill
     * method, so it only holds the results of the latest build.
     */
    private val items = ArrayList<ScanFileItemBean>()

    /**
     * Number of entries copied so far in the current fill; it is reset to 0 before each fill and
     * compared with maxCount.
     */
    private var count = 0

    //最多展示的条数
    private val maxCount = 6

    /**
     * The string values are the type tags stored in each ScanFileItemBean; TYPE_MORE marks the
     * trailing button entry, which carries no file.
     */
    companion object {
        //文件类型
        const val TYPE_FILE = "file"

        //证件文件类型
        const val TYPE_CERTIFICATE = "certificate"

        //Excel文件
        const val TYPE_EXCEL = "excel"

        //Word文件
        const val TYPE_WORD = "word"

        //PDF文件
        const val TYPE_PDF = "pdf"

        //更多
        const val TYPE_MORE = "more"
    }

    /**
     * 最近修改时间的比较器
     */
    internal class RecentFirstComparator<T> : Comparator<T> {
        /**
         * Arguments are swapped before comparing, so the later-modified file sorts first: with
         * times 100 and 200, compareValues(200, 100) is positive and the 200 item goes ahead. A
         * null file gives a null time, which compareValues ranks lowest, so such items move to the
         * end.
         */
        override fun compare(o1: T, o2: T): Int {
            val p1 = o2 as ScanFileItemBean
            val p2 = o1 as ScanFileItemBean
            val otherLast = p1.file?.lastModified()
            val thisLast = p2.file?.lastModified()
            return compareValues(otherLast, thisLast)
        }
    }

    /**
     * 获取数据，最多展示六张图片
     */
    fun buildCertificateList(): MutableList<ScanFileItemBean> {
        val mutableList = mutableListOf<ScanFileItemBean>()
        fillCertificateList(mutableList)
        // The result is empty when no certificate photos exist; otherwise it holds one to six
        // items plus the TYPE_MORE entry, whose file is null.
        if (mutableList.size > 0) {
            //多一个大按钮
            mutableList.add(ScanFileItemBean(null, TYPE_MORE, R.mipmap.icon_more))
        }
        return mutableList
    }

    /**
     * The caller's list receives at most maxCount items, newest first; items itself stays unsorted
     * because sortedWith returns a new list.
     */
    private fun fillCertificateList(mutableList: MutableList<ScanFileItemBean>) {
        count = 0
        items.removeAll(items)
        collectCertificateImages()
        items.sortedWith(RecentFirstComparator<ScanFileItemBean>())
            .forEach { bean ->
                if (count < maxCount) {
                    count++
                    mutableList.add(bean)
                } else {
                    // Only this element is skipped; iteration carries on through the rest, but
                    // count stays at maxCount, so nothing more is added.
                    return@forEach
                }
            }
    }

    /**
     * Same shape as buildCertificateList, but it draws on saved scan images and document files
     * together, so the six newest across both sources are kept.
     */
    fun buildFileList(): MutableList<ScanFileItemBean> {
        val mutableList = mutableListOf<ScanFileItemBean>()
        fillFileList(mutableList)
        if (mutableList.size > 0) {
            //多一个大按钮
            mutableList.add(ScanFileItemBean(null, TYPE_MORE, R.mipmap.icon_more))
        }
        return mutableList
    }

    private fun fillFileList(mutableList: MutableList<ScanFileItemBean>) {
        count = 0
        items.removeAll(items)
        // Both collectors append into the same items list before sorting, so images and documents
        // compete for the six slots purely by modification time.
        collectSavedImages()
        collectDocumentFiles()
        items.sortedWith(RecentFirstComparator<ScanFileItemBean>())
            .forEach { bean ->
                if (count < maxCount) {
                    count++
                    mutableList.add(bean)
                } else {
                    return@forEach
                }
            }
    }

    /**
     * 获取图片保存路径
     */
    private fun getSavedImagePath() = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    /**
     * 获取Documents文件路径
     */
    private fun getSavedDocumentPath() = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)

    /**
     * 统计字符串出现次数的方法
     *
     * @param mainString 主字符串
     * @param subString 子字符串
     *
     * @return 子字符串在主字符串中出现的次数
     */
    fun countOccurrences(mainString: String, subString: String): Int {
        // Matches may overlap because the search restarts one character after each hit:
        // countOccurrences("aaa", "aa") finds indices 0 and 1 and returns 2. An empty subString
        // matches at every position and yields mainString.length.
        var count = 0
        var index = 0

        while (index < mainString.length) {
            index = mainString.indexOf(subString, index)

            if (index == -1) {
                break
            }

            count++
            index++
        }

        return count
    }

    /**
     * Only top-level regular files in the app's external Pictures directory are examined; a null
     * directory from getExternalFilesDir or a null listFiles result ends the scan with nothing
     * added.
     */
    private fun collectCertificateImages() {
        //首先从拍照保存下来的图片中进行收集
        var files = getSavedImagePath()?.listFiles()
        if (!files.isNullOrEmpty()) {
            //身份证照和银行卡照
            files.forEach {
                if (!it.isFile) {
                    return@forEach
                }
                val name = it.name
                // The extension check is case-sensitive, so ".JPG" or ".PNG" files are skipped.
                if (!(name.endsWith(".jpg") || name.endsWith(".png"))) {
                    return@forEach
                }
                // A name needs at least two underscores and the "CERTI_" prefix, for example
                // "CERTI_1003_a.jpg". The segment between the first two underscores picks the icon.
                if (countOccurrences(name, "_") >= 2) {
                    if (name.startsWith("CERTI_")) {
                        val certificateIcon = resolveCertificateIcon(name)
                        val item = ScanFileItemBean(it, TYPE_CERTIFICATE, certificateIcon)
                        items.add(item)
                    }
                }
            }
        }
    }

    /**
     * The icon is picked from the segment between the first two underscores: "CERTI_1001_x.jpg"
     * gives "1001" and icon_file_id_double, while "CERTI__x.jpg" gives an empty segment and
     * icon_png.
     */
    private fun resolveCertificateIcon(name: String): Int {
        val firstUnderlineIndex = name.indexOf("_")
        val secondUnderlineIndex = name.indexOf("_", firstUnderlineIndex + 1)
        if (firstUnderlineIndex == -1 || secondUnderlineIndex == -1) {
            //默认是其他类型
            return R.mipmap.icon_file_bank
        }
        val substring: String = name.substring(firstUnderlineIndex + 1, secondUnderlineIndex)
        if (TextUtils.isEmpty(substring)) {
            return R.mipmap.icon_png
        }
        // Unknown numbers, and a segment that is not a plain integer, fall back to icon_file_bank.
        return when (substring.toIntOrNull()) {
            1001 -> R.mipmap.icon_file_id_double
            1002 -> R.mipmap.icon_file_id_single
            1003 -> R.mipmap.icon_file_bank
            1004 -> R.mipmap.icon_file_passport
            1005 -> R.mipmap.icon_file_drive
            1006 -> R.mipmap.icon_file_drive_more
            1007 -> R.mipmap.icon_file_account
            1008 -> R.mipmap.icon_file_business
            else -> R.mipmap.icon_file_bank
        }
    }

    /**
     * 收集保存的识别图片
     */
    private fun collectSavedImages() {
        //首先从拍照保存下来的图片中进行收集
        var files = getSavedImagePath()?.listFiles()
        // Scans the same Pictures directory as collectCertificateImages but keeps only names
        // starting with "SAVED_", all tagged TYPE_FILE with the png icon.
        if (!files.isNullOrEmpty()) {
            files.forEach {
                if (!it.isFile) {
                    return@forEach
                }
                val name = it.name
                if (!(name.endsWith(".jpg") || name.endsWith(".png"))) {
                    return@forEach
                }
                if (name.startsWith("SAVED_")) {
                    val item = ScanFileItemBean(it, TYPE_FILE, R.mipmap.icon_png)
                    items.add(item)
                }
            }
        }
    }


    /**
     * 收集Documents里的文件
     */
    private fun collectDocumentFiles() {
//        首先收集Documents中的识别文件汇总
        var files = File(PathUtils.getExternalDocumentsPath())?.listFiles()
        // Files from both directories go into items; a missing or unlistable directory is skipped
        // without affecting the other.
        if (!files.isNullOrEmpty()) {
            collectContentFiles(files)
        }
//        再收集应用私有的Documents目录
        files = getSavedDocumentPath()?.listFiles()
        if (!files.isNullOrEmpty()) {
            collectContentFiles(files)
        }
    }

    /**
     * Only names starting with "content_" count, and the type follows the extension, checked
     * case-sensitively; any other extension is ignored. For example, "content_a.xlsx" becomes
     * TYPE_EXCEL with icon_excel.
     */
    private fun collectContentFiles(files: Array<File>) {
        for (it in files) {
            if (it.isFile) {
                val name = it.name
                if (name.startsWith("content_")) {
                    if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                        val item = ScanFileItemBean(it, TYPE_EXCEL, R.mipmap.icon_excel)
                        items.add(item)
                    } else if (name.endsWith(".docx") || name.endsWith(".doc")) {
                        val item = ScanFileItemBean(it, TYPE_WORD, R.mipmap.icon_word)
                        items.add(item)
                    } else if (name.endsWith(".pdf")) {
                        val item = ScanFileItemBean(it, TYPE_PDF, R.mipmap.icon_pdf)
                        items.add(item)
                    }
                }
            }
        }
    }
}
