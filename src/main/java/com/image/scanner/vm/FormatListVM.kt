/*
 * Finds document files in the device's shared external storage through MediaStore and publishes
 * them to the UI through fileLiveData. Each public loader starts a coroutine on the main thread,
 * runs the query on the IO dispatcher inside getAllFilesByType, and then sets the returned list on
 * the LiveData. loadFilesByType picks the extension set from a selection key. Only loadAllFiles
 * also keeps its result in allFiles, which is the list that searchFileWithName filters by file
 * name.
 */
package com.image.scanner.vm

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.image.scanner.R
import com.image.scanner.bean.FormatListBean
import com.image.scanner.bean.FormatTypeBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormatListVM : ViewModel() {

    companion object {
        /**
         * Removes one leading "content_" and leaves other names unchanged, so "content_report"
         * becomes "report" and "content_content_x" becomes "content_x".
         */
        fun stripContentPrefix(name: String): String {
            return if (name.startsWith("content_")) {
                name.substring("content_".length)
            } else {
                name
            }
        }

        const val DOC = "doc"
        const val DOCX = "docx"
        const val XLS = "xls"
        const val XLSX = "xlsx"
        const val PPT = "ppt"
        const val PPTX = "pptx"
        const val PDF_EXTENSION = "pdf"
        /**
         * 选择的文件类型
         */
        const val ALL = "all"
        const val EXCEL = "excel"
        const val WORD = "word"
        const val PDF_FORMAT = "pdf"
    }

    /**
     * Only loadAllFiles fills this list, so searches run over the last "all" load and not over the
     * word, excel or pdf loads.
     */
    private val allFiles = ArrayList<FormatListBean>()

    /**
     * 发送异步消息更新UI
     */
    val fileLiveData = MutableLiveData<List<FormatListBean>>()


    /**
     * Returns newest files first, skips rows whose size is zero, and returns whatever rows it had
     * collected if the query throws.
     */
    private suspend fun getAllFilesByType(
        context: Context,
        scanType: String,
        extensions: Array<String>
    ): ArrayList<FormatListBean> =

        withContext(Dispatchers.IO) {
            val result = ArrayList<FormatListBean>()
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.DURATION,
            )
            // The sort is ascending by modification time, and the cursor below is walked from its
            // last row back to its first, which gives newest first.
            val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED
            try {
                val uri = MediaStore.Files.getContentUri("external")
                val sb = StringBuilder()
                var selection = ""
                // Joins one LIKE test per extension with OR. For xls and xlsx the selection
                // becomes "_data LIKE '%.xls' OR _data LIKE '%.xlsx'".
                extensions.forEach {
                    if (it == extensions[extensions.size - 1]) {
                        sb.append("${MediaStore.Files.FileColumns.DATA} LIKE '%.$it'")
                    } else {
                        sb.append("${MediaStore.Files.FileColumns.DATA} LIKE '%.$it' OR ")
                    }
                    selection = sb.toString()
                }
                val cursor = context.contentResolver?.query(
                    uri,
                    projection,
                    selection,
                    null,
                    sortOrder
                )
                cursor?.use {
                    if (cursor.moveToLast()) {
                        do {
                            val path =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                            val fileSize =
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                            val updateTime =
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                            if (fileSize > 0) {
                                // Only paths ending in xlsx or docx get the excel or word icon,
                                // and any other ending falls back to the pdf icon.
                                val iconType = if (path.endsWith(XLSX)) {
                                    R.mipmap.icon_format_excel
                                } else if (path.endsWith(DOCX)) {
                                    R.mipmap.icon_format_word
                                } else {
                                    R.mipmap.icon_format_pdf
                                }
                                // The fourth value is the raw DATE_MODIFIED number turned into
                                // text, with no date formatting applied.
                                result.add(
                                    FormatListBean(
                                        scanType,
                                        iconType,
                                        File(path),
                                        updateTime.toString()
                                    )
                                )
                            }
                        } while (cursor.moveToPrevious())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }

    private fun getExcelList(context: Context, scanType: String) = viewModelScope.launch(Dispatchers.Main) {
        val extensions =
            arrayOf(
                XLS,
                XLSX
            )
        // This runs on the main dispatcher, so setting value directly is allowed once the IO query
        // has returned.
        fileLiveData.value = getAllFilesByType(context, scanType, extensions).toMutableList()

    }

    private fun getPdfList(context: Context, scanType: String) = viewModelScope.launch(Dispatchers.Main) {
        val extensions =
            arrayOf(
                PDF_EXTENSION
            )
        fileLiveData.value = getAllFilesByType(context, scanType, extensions).toMutableList()
    }

    private fun getWordList(context: Context, scanType: String) = viewModelScope.launch(Dispatchers.Main) {
        val extensions =
            arrayOf(
                DOC,
                DOCX
            )
        fileLiveData.value = getAllFilesByType(context, scanType, extensions).toMutableList()
    }

    /**
     * 加载手机里的所有文件（目前只扫描 pdf）
     */
    fun loadAllFiles(context: Context, scanType: String) = viewModelScope.launch(Dispatchers.Main) {
        val extensions =
            arrayOf(
                PDF_EXTENSION
            )
        // Clearing and refilling the list happens on the main thread after the IO work has
        // finished.
        allFiles.clear()
        allFiles.addAll(getAllFilesByType(context, scanType, extensions))
        // fileLiveData now holds the allFiles object itself, so a later clear and refill also
        // changes the list that observers already received.
        fileLiveData.value = allFiles
    }

    /**
     * @return：返回  文件 Icon 对应的点击格式,只省Pdf格式（多个格式可以展示为List）
     */
    fun getFormatTypes(): List<FormatTypeBean> {
        // Builds a new list on each call that holds only the pdf choice.
        return arrayListOf<FormatTypeBean>().apply {
            add(FormatTypeBean(PDF_FORMAT, "Pdf文件", R.mipmap.icon_pdf_small))
        }
    }

    /**
     * 选择不同的类型，来选择扫描文件
     */
    fun loadFilesByType(context: Context, scanType: String, selectType: String) {
        // A selectType that matches no branch starts no load, and fileLiveData keeps its previous
        // value.
        when (selectType) {
            ALL -> loadAllFiles(context, scanType)
            PDF_FORMAT -> getPdfList(context, scanType)
            WORD -> getWordList(context, scanType)
            EXCEL -> getExcelList(context, scanType)
            else -> {
            }
        }
    }

    /**
     * 在已加载的文件中按文件名搜索
     */
    fun searchFileWithName(name: String) = viewModelScope.launch(Dispatchers.Main) {
        // Matching runs on the IO thread, so the result is sent with postValue rather than by
        // setting value.
        withContext(Dispatchers.IO) {
            val result = arrayListOf<FormatListBean>()
            allFiles.forEach { bean ->
                val fileName = bean.file.name
                // The match is case-sensitive, and an empty name matches every loaded file.
                if (fileName.contains(name)) {
                    result.add(bean)
                }
            }
            fileLiveData.postValue(result)
        }

    }
}
