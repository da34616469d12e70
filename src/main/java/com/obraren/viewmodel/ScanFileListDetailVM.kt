/*
 * Opens, shares and renames scanned files, and derives a display tag from each file name.
 * parseFileTag stores the file it parses in the file property, and both rename methods read that
 * property and replace it after a successful rename, so a file must be parsed or assigned before
 * either rename is called. Names are split at their first and second underscores and at a dot.
 * openFile and shareFile choose how to handle a file from the prefix of scanType.
 */
package com.obraren.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import unnamed.ShareHelper

class ScanFileListDetailVM : ViewModel() {

    companion object {

        private val TYPE_EXCEL = "excel"
        private val TYPE_WORD = "word"
        private val TYPE_PDF = "pdf"
        /**
         * These getters expose the prefixes that openFile and shareFile match with startsWith.
         */
        val excelType: String
            get() {
                return TYPE_EXCEL
            }
        val wordType: String
            get() {
                return TYPE_WORD
            }
        val pdfType: String
            get() {
                return TYPE_PDF
            }
    }

    /**
     * Backing field for file, set by parseFileTag, by direct assignment, or by a successful
     * rename.
     */
    private lateinit var mFile: File

    var file: File
        get() {
            // reading an uninitialized lateinit property throws UninitializedPropertyAccessException
            return mFile
        }
        set(value) {
            mFile = value
        }

    /**
     * Returns the part of the name between an underscore and a dot, and records the path as the
     * current file.
     */
    fun parseFileTag(mPath: String, mScanType: String): String {
        file = File(mPath)
        if (mScanType == "certificate") {
            val name = file.name

            val firstUnderscoreIndex = name.indexOf("_", startIndex = 0, ignoreCase = false)
            val secondUnderscoreIndex =
                name.indexOf("_", startIndex = firstUnderscoreIndex + 1, ignoreCase = false)
            // With fewer than two underscores, a certificate name is cut the same way as other
            // types, so "cert_name.pdf" gives "name".
            return if (firstUnderscoreIndex == -1 || secondUnderscoreIndex == -1) {
                file.name.substring(
                    file.name.indexOf(
                        "_",
                        startIndex = 0,
                        ignoreCase = false
                    ) + 1, file.name.indexOf(".", startIndex = 0, ignoreCase = false)
                )
            } else {
                // Cuts from the second underscore to the last dot, so "cert_001_name.pdf" gives
                // "name".
                name.substring(
                    secondUnderscoreIndex + 1, name
                        .lastIndexOf(".")
                )
            }
        }
        // Cuts from the first underscore to the first dot, so "img_photo.v2.jpg" gives "photo".
        // With no underscore, indexOf returns -1 and the cut starts at 0, so "photo.jpg" gives
        // "photo".
        return file.name.substring(
            file.name.indexOf("_", startIndex = 0, ignoreCase = false) + 1,
            file.name.indexOf(".", startIndex = 0, ignoreCase = false)
        )
    }

    fun openFile(filePath: String, context: Context, scanType: String) {
        // Any other scan type returns silently, without a toast.
        if (!scanType.startsWith(TYPE_EXCEL) &&
            !scanType.startsWith(TYPE_WORD) && !scanType.startsWith(TYPE_PDF)
        ) {
            return
        }
        // Because the match uses startsWith, a scanType such as "word_x" is treated as Word.
        val type = if (scanType.startsWith(TYPE_EXCEL)) {
            "application/vnd.ms-excel"
        } else if (scanType.startsWith(TYPE_WORD)) {
            "application/msword"
        } else {
            "application/pdf"
        }

        try {
            val file = File(filePath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match a FileProvider declared as the package name plus
            // ".provider". A file outside that provider's configured paths throws here, and the
            // catch below handles it.
            val uri = FileProvider.getUriForFile(
                context,
                AppUtils.getAppPackageName() + ".provider",
                file
            )
            intent.setDataAndType(uri, type)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Also reached when no installed app can handle the MIME type.
            ToastUtils.showShort("文件打开失败，请检查是否安装了相关软件")
        }
    }

    /**
     * 重命名保留前缀
     */
    fun renameKeepPrefix(newName: String): Boolean {
        // Keeps everything up to the second underscore and swaps the middle, so "cert_001_old.pdf"
        // renamed to "new" becomes "cert_001_new.pdf". If the name has fewer than two underscores,
        // nothing is renamed and the method returns false.
        val firstUnderscoreIndex = file.name.indexOf("_", startIndex = 0, ignoreCase = false)
        val secondUnderscoreIndex = file.name.indexOf("_", startIndex = firstUnderscoreIndex + 1, ignoreCase = false)
        if (firstUnderscoreIndex == -1 || secondUnderscoreIndex == -1) {
            return false
        }
        val mPrefix = file.name.substring(0, secondUnderscoreIndex + 1)
        // The extension is taken after the first dot, so "a_b_c.tar.gz" keeps "tar.gz".
        val mSuffix = file.name.substring(file.name.indexOf(".", startIndex = 0, ignoreCase = false) + 1)
        val changeName = mPrefix + newName + "." + mSuffix
        val renameRes = FileUtils.rename(file, changeName)
        if (renameRes) {
            // Points file at the new path so that later renames act on the renamed file, then
            // stamps it with the current time.
            file = File(file.parent, changeName)
            file.setLastModified(System.currentTimeMillis())
        }
        return renameRes
    }

    /**
     * 重命名保留后缀
     */
    fun renameKeepSuffix(newName: String): Boolean {
        // Keeps the text before the first underscore, so "scan_old.pdf" renamed to "new" becomes
        // "scan_new.pdf".
        val mPrefix = file.name.substring(0, file.name.indexOf("_", startIndex = 0, ignoreCase = false))
        val mSuffix = file.name.substring(file.name.indexOf(".", startIndex = 0, ignoreCase = false) + 1)
        val renameRes = FileUtils.rename(file, mPrefix + "_" + newName + "." + mSuffix)
        if (renameRes) {
            file = File(file.parent, mPrefix + "_" + newName + "." + mSuffix)
            file.setLastModified(System.currentTimeMillis())
        }
        return renameRes
    }

    /**
     * Any other scanType is shared as an image.
     */
    fun shareFile(context: Context, scanType: String, filePath: String, errorMsg: String) {
        // Prefixes are checked in the order excel, word, pdf, and the first match wins.
        if (scanType.startsWith(TYPE_EXCEL)) {
            ShareHelper.shareExcelFile(context, filePath, errorMsg)
        } else if (scanType.startsWith(TYPE_WORD)) {
            ShareHelper.shareWordFile(context, filePath, errorMsg)
        } else if (scanType.startsWith(TYPE_PDF)) {
            ShareHelper.sharePdfFile(context, filePath, errorMsg)
        } else {
            ShareHelper.shareImageFile(context, filePath, errorMsg)
        }
    }
}
