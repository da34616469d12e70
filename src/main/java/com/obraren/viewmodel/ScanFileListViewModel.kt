/*
 * Turns files found in the app's storage into the flat row list that a scanned-file screen shows.
 * addFilesToList picks the sources from mode: "file" mode gathers office documents named
 * "content_" from two document directories plus images named "SAVED_", and any other mode gathers
 * images named "CERTI_", whose icon comes from the number between the first two underscores.
 * buildDateSections groups these files by fileType and buildMonthlyGroups groups them by year and
 * month, and both turn the groups into header, horizontal-list and expand-button rows. Each
 * builder rescans the directories and reads mode when it is called, so set mode first.
 */
package com.obraren.viewmodel

import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.obraren.bean.ScanFileListItemBean
import com.obraren.module_launch.R
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator

class ScanFileListViewModel : ViewModel() {

    // 回显的数据类型
    var mode = ""


    /**
     * 文件模式下获取App内部文档目录下的文档文件以及相册目录下的保存的图片文件，否则获取证件图片文件
     */
    private fun addFilesToList(list : MutableList<ScanFileListItemBean>) {
        // Documents come first, then images. Each of the two lists is sorted on its own, so the
        // combined list is not sorted across both.
        if (FILE_MODE.equals(mode)) {
            list.addAll(getDocumentFiles())
            list.addAll(getSavedImageFiles())
        } else {
            list.addAll(getCertificateFiles())
        }
    }

    /**
     *  获取App内部文档目录文件
     */
    private fun getDocumentFiles(): MutableList<ScanFileListItemBean> {
        val list = ArrayList<ScanFileListItemBean>()
        // File.listFiles returns null when the path is not a readable directory. isNullOrEmpty
        // covers that case as well as an empty folder.
        val documentFile = File(PathUtils.getExternalDocumentsPath()).listFiles()
        if (!documentFile.isNullOrEmpty()) {
            addDocumentFiles(documentFile, list)
        }
        val app = Utils.getApp()
        // getExternalFilesDir can return null when external storage is unavailable, hence the safe
        // call before listFiles.
        val externalFilesDir = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val externalDocumentFile = externalFilesDir?.listFiles()
        if (!externalDocumentFile.isNullOrEmpty()) {
            addDocumentFiles(externalDocumentFile, list)
        }
        // Both directories are merged before sorting, so the result is newest first across both
        // folders. The comparator reads lastModified from disk for every comparison.
        list.sortWith(NewestFirstComparator())
        return list
    }

    /**
     * 加载本地相册保存到App的图文件
     */
    private fun getSavedImageFiles(): MutableList<ScanFileListItemBean> {
        val list = ArrayList<ScanFileListItemBean>()

        val app = Utils.getApp()
        val externalFilesDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val externalDocumentFile = externalFilesDir?.listFiles()
        if (!externalDocumentFile.isNullOrEmpty()) {
            externalDocumentFile.forEach {
                if (it.isFile) {
                    val s = it.name
                    // Extension and prefix checks are case-sensitive, so a file named
                    // "SAVED_a.JPG" is skipped.
                    if (s.endsWith(".jpg") || s.endsWith(".png")) {
                        if (s.startsWith("SAVED_")) {
                            // -1 is the kind value for a plain file row; the builders below use 1
                            // to 5 for their generated rows.
                            list.add(ScanFileListItemBean("image", it, -1, it.lastModified(), R.mipmap.icon_png_bg, null, null))
                        }
                    }
                }
            }
        }

        // 使用按时间由最新到最旧的比较器排序，确保最新的保存的图片在列表第一个
        list.sortWith(NewestFirstComparator())
        return list
    }

    /**
     * 加载证件扫描自动保存的图片条目
     */
    private fun getCertificateFiles(): MutableList<ScanFileListItemBean> {
        val list = ArrayList<ScanFileListItemBean>()

        val externalFilesDir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val externalDocumentFile = externalFilesDir?.listFiles()
        if (!externalDocumentFile.isNullOrEmpty()) {
            externalDocumentFile.forEach {
                if (it.isFile) {
                    val fileName = it.name
                    if (fileName.endsWith(".jpg") || fileName.endsWith(".png")) {
                        // At least two underscores are required so that getIconResId finds the code
                        // between the first two.
                        val occurrences = countOccurrences(fileName, "_")
                        // Counting is done before the prefix check, and every "CERTI_" name needs
                        // a second underscore. "CERTI_1001.jpg" has one underscore and is dropped.
                        if (occurrences >= 2) {
                            if (fileName.startsWith("CERTI_")) {
                                list.add(ScanFileListItemBean("certificate", it, -1, it.lastModified(), getIconResId(fileName), null, null))
                            }
                        }
                    }
                }
            }
        }

        // Unlike the other two loaders, this list is not sorted and keeps the order listFiles
        // returned.
        return list
    }

    /**
     * Reads the number between the first and second underscore. "CERTI_1003_x.png": the first "_"
     * is at index 5, the search restarts at 6, the next "_" is at 10, so the substring is "1003",
     * which gives the bank background.
     */
    private fun getIconResId(fileName: String): Int {
        val firstIndex = fileName.indexOf("_", 0)
        val secondIndex = firstIndex + 1
        val third = fileName.indexOf("_", secondIndex)
        if (firstIndex != -1 && third != -1) {
            val substring = fileName.substring(secondIndex, third)
            // An empty code, as in "CERTI__x.png", gets the generic png icon.
            return if (TextUtils.isEmpty(substring)) {
                R.mipmap.icon_png
            } else {
                // toIntOrNull yields null for text that is not a number, and null falls through to
                // else, as any unlisted number does.
                when (substring.toIntOrNull()) {
                    1001 -> {R.mipmap.icon_file_id_double_bg}
                    1002 -> {R.mipmap.icon_file_id_single_bg}

                    1003 -> {R.mipmap.icon_file_bank_bg}
                    1004 -> {R.mipmap.icon_file_passport_bg}

                    1005 -> {R.mipmap.icon_file_drive_bg}
                    1006 -> {R.mipmap.icon_file_drive_more_bg}

                    1007 -> {R.mipmap.icon_file_account_bg}
                    1008 -> {R.mipmap.icon_file_business_bg}


                    else -> {R.mipmap.icon_file_bank_bg}
                }
            }
        }

        // Only reached when fewer than two underscores exist. getCertificateFiles filters such
        // names out, so it applies only to other callers.
        return R.mipmap.icon_file_bank
    }

    /**
     * A file must start with "content_" and end in one of the listed extensions. Anything else in
     * the folder, including subdirectories, is ignored.
     */
    private fun addDocumentFiles(list: Array<File>, into : MutableList<ScanFileListItemBean>) {
        for (it in list) {
            if (it.isFile) {
                val s = it.name
                if (s.startsWith("content_")) {
                    if (s.endsWith(".xls") || s.endsWith(".xlsx")) {
                        into.add(ScanFileListItemBean("excel", it, -1, it.lastModified(), R.mipmap.icon_excel_bg, null, null))
                    } else if (s.endsWith(".pdf")) {
                        into.add(ScanFileListItemBean("pdf", it, -1, it.lastModified(), R.mipmap.icon_pdf_bg, null, null))
                    } else if (s.endsWith(".doc") || s.endsWith(".docx")) {
                        into.add(ScanFileListItemBean("word", it, -1, it.lastModified(), R.mipmap.icon_word_bg, null, null))
                    }
                }
            }
        }
    }

    /**
     * 按照文件最后修改时间降序排序
     */
    class NewestFirstComparator : Comparator<ScanFileListItemBean> {
        /**
         * Swapping o2 and o1 reverses the natural order. With times 100 and 200, compare(a100,
         * b200) returns 1, so b200 sorts first.
         */
        override fun compare(o1: ScanFileListItemBean, o2: ScanFileListItemBean) = (o2.file.lastModified()).compareTo(o1.file.lastModified())
    }


    /**
     * 统计一个字符串中特定字符串的出现次数
     */
    fun countOccurrences(mainString: String, subString: String): Int {
        var count = 0
        var index = 0

        while (index < mainString.length) {
            val foundIndex = mainString.indexOf(subString, index)
            if (foundIndex != -1) {
                count++
                index = foundIndex + 1
            } else {
                break
            }
        }

        return count
    }

    /**
     * Emits, for each type, a section row (kind 5), one horizontal list row (kind 3) holding up to
     * groupSize files, and an expand row (kind 4) when the type has more. Example: two pdfs then
     * one word file give pdf section, pdf list, word section and word list rows, with the section
     * counts set to 2 and 1.
     */
    fun buildDateSections(): List<ScanFileListItemBean> {
        val list = ArrayList<ScanFileListItemBean>()
        addFilesToList(list)
        // Files of one type are put together, newest first within each type.
        val byType = list.groupBy { it.fileType }.values.flatten()
        list.clear()
        list.addAll(byType)

        val resultList = ArrayList<ScanFileListItemBean>()

        // sectionBean, groupList, builderExpandedList and builderExpandedBean always describe the
        // type currently being filled. They are replaced only when the type changes.
        var sectionBean : ScanFileListItemBean? = null
        var groupList:MutableList<ScanFileListItemBean>? = null
        var builderExpandedList:MutableList<ScanFileListItemBean>? = null
        var builderExpandedBean: ScanFileListItemBean? = null
        // Starts empty so the first item always opens a new section.
        var lastDateStr = ""
        var cursorDateStr: String
        var groupCount = 0

        // Consecutive items with the same fileType form a section.
        list.forEach {
            cursorDateStr = it.fileType

            // 文件类型变动，开始新的分组
            if (lastDateStr != cursorDateStr) {

                // 上一类型的文件不足5个时，把它们作为横向列表填充到集合中
                if (groupCount in 1..4) {
                    val otherSectionBean = ScanFileListItemBean(
                        cursorDateStr, File(""),
                        3,
                        it.time,
                        0,
                        groupList,
                        null
                    )
                    resultList.add(otherSectionBean)
                }

                // 记录上一类型下的所有文件数目
                sectionBean?.let { section ->
                    section.iconOrSize = groupCount
                }

                // 保存 展开用的按钮
                if (groupCount > groupSize) builderExpandedBean?.let { expand -> resultList.add(expand) }

                // 保存 类型章节的标题子项，文件数目在该类型结束时记录
                sectionBean = ScanFileListItemBean(cursorDateStr, File(""),
                    5, it.time, 0, null, null)
                resultList.add(sectionBean!!)

                // 多余的文件集合，用于点击展开
                builderExpandedList = ArrayList()
                // A fresh list per type, so the previous section's list row keeps its own files.
                groupList = ArrayList()
                groupCount = 0
            } else {
                lastDateStr = cursorDateStr
            }

            if (groupCount < groupSize) {
                groupList?.add(it)
                groupCount++
                if (groupCount == 5) {
                    val groupBean = ScanFileListItemBean(cursorDateStr, File(""),
                        3,
                        it.time,
                        0,
                        groupList,
                        null
                    )
                    builderExpandedBean = ScanFileListItemBean(cursorDateStr, File(""),
                        4,
                        it.time,
                        0,
                        null,
                        builderExpandedList)
                    resultList.add(groupBean)
                }
            } else {
                // Files beyond groupSize are not shown directly and are collected only for the
                // expand button.
                builderExpandedList?.add(it)
                groupCount++
            }

            // The last item never sees a type change, so its section is closed here instead, with
            // the same count, list and expand steps as at a change.
            if (it == list.last()) {
                // 记录这一类型下的所有文件数目
                sectionBean?.iconOrSize = groupCount
                // 文件不足5个时，补充横向列表
                if (groupCount in 1..4) {
                    val otherSectionBean = ScanFileListItemBean(cursorDateStr, File(""),
                        3,
                        it.time,
                        0,
                        groupList,
                        null
                    )
                    resultList.add(otherSectionBean)
                }
                // 补充最后一项的展开按钮
                if (groupCount > groupSize) builderExpandedBean?.let { expand -> resultList.add(expand) }
            }
            lastDateStr = cursorDateStr
        }

        return resultList
    }

    /**
     * Sorts all files newest first and emits a year header (kind 1) whenever the year changes and
     * a month header (kind 2) whenever the month changes. Each month then gets a list row with up
     * to six files and, past six, an expand row. Example: eight files in one month give year,
     * month, list of 6 and expand of 2.
     */
    fun buildMonthlyGroups(): List<ScanFileListItemBean> {
        val list = ArrayList<ScanFileListItemBean>()
        addFilesToList(list)

        val resultList = ArrayList<ScanFileListItemBean>()

        var groupList:MutableList<ScanFileListItemBean>? = null
        var builderExpandedList:MutableList<ScanFileListItemBean>? = null
        var originMonth = -1
        var originYear = -1
        var groupCount = 0

        // A full sort is needed here because the combined list is not sorted across its sources.
        val sortedWith = list.sortedWith(NewestFirstComparator())
        sortedWith.forEachIndexed { index, it ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it.time
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]

            // The first item always differs from -1, so the output starts with a year header.
            if (year !=  originYear) {
                // 年份变动前，先把上一月份还未加入的文件以横向列表填充到集合中
                if (groupCount in 1..6) {
                    resultList.add(ScanFileListItemBean(it.fileType, File(""), 3, it.time, 0, groupList, null))
                }
                // 重置文件计数，新的年份需要重新添加月份段落
                groupCount = 0
                // Zeroing groupCount stops the month branch below from adding the same pending
                // list twice. Forcing originMonth to -1 makes a new year always get a month
                // header, even when the month number repeats.
                originMonth = -1
                // 添加年份标题
                resultList.add(ScanFileListItemBean(
                    it.fileType,
                    File(""),
                    1,
                    it.time,
                    0,
                    null,
                    null
                ))
            }

            // Calendar.MONTH is zero-based, but it is only compared here, never shown.
            if (month != originMonth) {
                // 当月份变动后，先把上一月份不超过6个的文件以横向列表填充到集合中
                if (groupCount in 1..6) {
                    val otherSectionBean = ScanFileListItemBean(it.fileType, File(""),
                        3,
                        it.time,
                        0,
                        groupList,
                        null
                    )
                    resultList.add(otherSectionBean)
                }
                // 添加月份段落
                resultList.add(ScanFileListItemBean(
                    it.fileType,
                    File(""),
                    2,
                    it.time,
                    0,
                    null,
                    null
                ))
                // 多余的文件集合，用于点击展开
                builderExpandedList = ArrayList()
                groupList = ArrayList()
                // 重置文件计数
                groupCount = 0
            }

            // The first six files of a month go to the list row. The seventh file triggers the
            // list and expand rows, and it and every later file go into builderExpandedList.
            if (groupCount < groupSize) {
                groupList?.add(it)
            } else if (groupCount == groupSize) {
                // 超过6个文件时，添加前6个文件的横向列表和展开按钮
                val horizontalListItemBean = ScanFileListItemBean(
                    it.fileType,
                    File(""),
                    3,
                    it.time,
                    0,
                    groupList,
                    null
                )
                val builderExpandedBean = ScanFileListItemBean(
                    it.fileType,
                    File(""),
                    4,
                    it.time,
                    0,
                    null,
                    builderExpandedList
                )
                // builderExpandedList keeps receiving files after the expand row is built from it,
                // until the month changes.
                builderExpandedList?.add(it)
                resultList.add(horizontalListItemBean)
                resultList.add(builderExpandedBean)
            } else {
                builderExpandedList?.add(it)
            }
            groupCount ++

            // 最后一项时，补充不超过6个文件的横向列表
            if (index == sortedWith.size - 1 && groupCount in 1..6) {
                val otherSectionBean = ScanFileListItemBean(
                    it.fileType,
                    File(""),
                    3,
                    it.time,
                    0,
                    groupList,
                    null
                )
                resultList.add(otherSectionBean)
            }

            originMonth = month
            originYear = year
        }

        return resultList
    }

    companion object {
        /**
         * The cap on files shown directly in one list row, used by both builders.
         */
        const val groupSize = 6
        const val DATE_MODE = "date"
        const val TYPE_MODE = "type"
        const val FILE_MODE = "file"
        const val CERTIFICATE_MODE = "certificate"
    }
}
