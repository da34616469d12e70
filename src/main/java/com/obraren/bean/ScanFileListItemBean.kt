/*
 * Describes one scanned file for a multi-item list. The adapter reads itemType, which returns the
 * mutable mItemType, so reassigning mItemType changes the layout type reported for that entry.
 */
package com.obraren.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

/**
 * As a data class, equals and hashCode cover all seven properties, including both nested lists, so
 * two entries for the same file differ when their lists differ.
 */
data class ScanFileListItemBean constructor(
        val fileType: String,
        val file: File,
        var mItemType: Int,
        val time: Long,
        var iconOrSize: Int,
        var perList: MutableList<ScanFileListItemBean>?,
        var moreList: MutableList<ScanFileListItemBean>?
) : MultiItemEntity {


    companion object{
        const val TYPE_IMAGE: String = "image"
        const val TYPE_EXCEL: String = "excel"
        const val TYPE_WORD: String = "word"
        const val TYPE_PDF: String = "pdf"
        const val TYPE_CERTIFICATE: String = "certificate"


        const val DEFAULT_COUNT = 5
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_THIRD = 3
        const val TYPE_FOURTH = 4

    }

    /**
     * No separate backing value exists, so this always matches mItemType.
     */
    override val itemType: Int
        get() = mItemType
}
