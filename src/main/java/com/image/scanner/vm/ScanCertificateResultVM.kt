/*
 * Builds one A4-sized white page from one or two certificate photos, then lets the caller save and
 * rename it. loadA4PaperBitmap runs on the IO dispatcher and enhances each image with
 * ScannerEngine. It turns, scales and rounds each image, centres the result on a 2480×3508 canvas
 * and posts it, or null, to a4PaperBitmap. saveA4Bitmap must run before renameCertificate, because
 * it sets currentFile. After a rename succeeds, saveBitmap writes to the renamed file name.
 * Results reach observers only through LiveData posts, which is safe from background threads.
 */
package com.image.scanner.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.intsig.scanner.ScannerEngine
import com.tools.base.utils.TimeStampUtils

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanCertificateResultVM : ViewModel() {
    /**
     * Its size picks the layout in loadA4PaperBitmap: index 0 is the front and index 1 the back.
     */
    var certificatePaths = ArrayList<String>()
    /**
     * Goes into the renamed file name, so type 2 gives the prefix "CERTI_2_".
     */
    var certificateType = 0

    /**
     * It is null until saveA4Bitmap runs. renameCertificate dereferences it with !!, so calling
     * that method first throws.
     */
    var currentFile: File? = null

    /**
     * It is created once, on first use, and every enhanceBitmap and ScannerEngine.o call in this
     * class shares it.
     */
    private val engineInitContext by lazy { ScannerEngine.initThreadContext() }

    val a4PaperBitmap = MutableLiveData<Bitmap?>()

    val savedBitmap = MutableLiveData<Bitmap?>()
    val savedFilePathLiveData = MutableLiveData<String?>()
    var savedFilePath: String = ""

    /**
     * Any list size other than 1 or 2 posts nothing, so observers of a4PaperBitmap get no update.
     */
    fun loadA4PaperBitmap() = viewModelScope.launch(Dispatchers.IO) {
        when (certificatePaths.size) {
            2 -> {
                val frontPath = certificatePaths[0]
                val backPath = certificatePaths[1]
                composeFromFiles(frontPath, backPath)
            }
            1 -> {
                val path = certificatePaths[0]
                // When ScannerEngine.o returns false for the path, the image is never decoded and
                // null is posted instead.
                if (ScannerEngine.o(engineInitContext, path)) {
                    val bitmap = BitmapFactory.decodeFile(path, mutableOptions())
                    composeSingleSide(bitmap)
                } else {
                    a4PaperBitmap.postValue(null)
                }
            }
        }
    }

    private fun composeFromFiles(fileFront: String, fileBack: String) {
        // Both paths must pass ScannerEngine.o. If either fails, null is posted and neither file
        // is decoded.
        if (ScannerEngine.o(engineInitContext, fileFront) && ScannerEngine.o(engineInitContext, fileBack)) {
            val front = BitmapFactory.decodeFile(fileFront, mutableOptions())
            val back = BitmapFactory.decodeFile(fileBack, mutableOptions())
            composeTwoSides(front, back)
        } else {
            a4PaperBitmap.postValue(null)
        }
    }

    // enhanceBitmap changes the bitmap in place, so the files are decoded mutable.
    private fun mutableOptions() = BitmapFactory.Options().apply { inMutable = true }

    private fun composeSingleSide(bitmap: Bitmap) {
        // This changes the decoded bitmap in place, before any copies are made, so every later
        // step sees the enhanced pixels.
        ScannerEngine.enhanceBitmap(engineInitContext, bitmap, 17)

        // 创建缩放尺寸规则
        val metrics = DisplayMetrics()
        // The scale factor comes from this default density, not from a view's metrics. At density
        // 3.0, 280 dp is 840 px and 10 dp is 30 px.
        metrics.setToDefaults()

        val rotated = rotateToPortrait(bitmap)
        val scaled = scaleToFixedWidth(rotated, metrics)
        val rounded = roundCorners(scaled, metrics)

        val a4Bitmap = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)

            // 填充白色背景
            canvas.drawColor(Color.WHITE)

            // 绘制单张图片
            val left = (A4_WIDTH - rounded.width) / 2
            // Centres the image on both axes. An 840×560 image lands at left (2480−840)/2 = 820
            // and top (3508−560)/2 = 1474.
            val top = (A4_HEIGHT - rounded.height) / 2
            canvas.drawBitmap(rounded, left.toFloat(), top.toFloat(), Paint())
        }

        a4PaperBitmap.postValue(a4Bitmap)
    }

    private fun composeTwoSides(front: Bitmap, back: Bitmap) {
        ScannerEngine.enhanceBitmap(engineInitContext, front, 17)
        ScannerEngine.enhanceBitmap(engineInitContext, back, 17)

        // 创建缩放尺寸规则
        val metrics = DisplayMetrics()
        metrics.setToDefaults()

        val rotatedFront = rotateToPortrait(front)
        val rotatedBack = rotateToPortrait(back)

        // Every image has already passed through rotateToPortrait, so each one is landscape or
        // square here.
        val scaledFront = scaleForLandscape(rotatedFront, metrics)
        val scaledBack = scaleForLandscape(rotatedBack, metrics)

        val fixedWidthFront = scaleToFixedWidth(scaledFront, metrics)
        val fixedWidthBack = scaleToFixedWidth(scaledBack, metrics)

        val roundedFront = roundCorners(fixedWidthFront, metrics)
        val roundedBack = roundCorners(fixedWidthBack, metrics)

        // 创建 A4 画布
        val a4Bitmap = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)

            // 填充白色背景
            canvas.drawColor(Color.WHITE)

            // 绘制两张图片
            val frontLeft = (A4_WIDTH - roundedFront.width) / 2
            val backLeft = (A4_WIDTH - roundedBack.width) / 2
            // The front and back are stacked with VERTICAL_GAP between them and centred as one
            // block. Two 560 px images give a total of 1320, so frontTop is 1094 and backTop is
            // 1094+560+200 = 1854.
            val totalHeight = roundedFront.height + roundedBack.height + VERTICAL_GAP
            val frontTop = (A4_HEIGHT - totalHeight) / 2
            val backTop = frontTop + roundedFront.height + VERTICAL_GAP

            canvas.drawBitmap(roundedFront, frontLeft.toFloat(), frontTop.toFloat(), Paint())
            canvas.drawBitmap(roundedBack, backLeft.toFloat(), backTop.toFloat(), Paint())
        }

        a4PaperBitmap.postValue(a4Bitmap)
    }

    private fun rotateToPortrait(bitmap: Bitmap): Bitmap {
        // It rotates by −90° only when the image is taller than wide, or square, so the output is
        // landscape. Wider images come back unchanged.
        if (bitmap.width <= bitmap.height) {
            val matrix = Matrix()
            matrix.setRotate(-90f)
            return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.width,
                bitmap.height, matrix, true)
        }
        return bitmap
    }

    private fun scaleForLandscape(bitmap: Bitmap, metrics: DisplayMetrics): Bitmap {
        var result = bitmap
        val convertTo280dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, metrics)
        // Landscape images get a width of 280 dp and keep their aspect ratio. Other images are
        // copied at their own size.
        if (result.width > result.height) {
            result = Bitmap.createScaledBitmap(result,
                convertTo280dp.toInt(),
                (result.height.toFloat() / result.width * convertTo280dp).toInt(), true)
        } else {
            result = Bitmap.createScaledBitmap(result,
                result.width,
                result.height, true)
        }
        return result
    }

    private fun scaleToFixedWidth(bitmap: Bitmap, metrics: DisplayMetrics): Bitmap {
        val targetWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, metrics)
        // The height keeps the aspect ratio. At 840 px, a 1200×800 image becomes 840×560.
        return Bitmap.createScaledBitmap(bitmap,
            targetWidth.toInt(),
            (bitmap.height.toFloat() / bitmap.width * targetWidth).toInt(), true)
    }

    private fun roundCorners(bitmap: Bitmap, metrics: DisplayMetrics): Bitmap {
        val radius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics)
        // The corners outside the rounded rect stay transparent in this ARGB output, so on the
        // white A4 canvas they show as white.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        return output
    }

    /**
     * It runs on the caller's thread, not in viewModelScope. currentFile points at the new file
     * even if writing it fails.
     */
    fun saveA4Bitmap(a4Bitmap: Bitmap) {
        val timeNow = TimeStampUtils.formatTime(System.currentTimeMillis())
        val pictureDirectory = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileName = String.format("temp_%s%s", timeNow, FILE_EXTENSION)
        val a4File = File(pictureDirectory, fileName)
        currentFile = a4File

        var outputStream: FileOutputStream? = null
        val savedFilePath = a4File.absolutePath
        try {
            outputStream = FileOutputStream(savedFilePath)
            a4Bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            outputStream?.close()
        }

        // Re-reads the written file, so observers get the stored image, not the bitmap that was
        // passed in.
        savedBitmap.postValue(BitmapFactory.decodeFile(savedFilePath))
    }

    private var renamedFileName = ""
    fun renameCertificate(newName: String): Boolean {
        val originName = currentFile!!.name
        // Takes the text after the last dot. With no dot, lastIndexOf gives −1 and the whole name
        // becomes the suffix. For "temp_x.png" the suffix is "png".
        val suffix = originName.substring(originName.lastIndexOf(".") + 1)
        val prefix = PREFIX + certificateType + "_"
        val isRenamed = FileUtils.rename(currentFile!!, prefix + newName + "." + suffix)
        if (isRenamed) {
            // Only a rename that succeeded names the file that saveBitmap writes.
            renamedFileName = prefix + newName + "." + suffix
            // currentFile is rebuilt so that it tracks the file on disk under its new name.
            currentFile = File(currentFile?.parent, renamedFileName)
            currentFile!!.setLastModified(System.currentTimeMillis())
        }

        return isRenamed
    }

    fun saveBitmap(bitmap: Bitmap, prefix: String) = viewModelScope.launch(Dispatchers.IO) {
        val timeNow = TimeStampUtils.formatTime(System.currentTimeMillis())
        // Once a rename has succeeded, prefix is ignored. The PNG goes to renamedFileName in
        // the pictures directory and replaces any file already there.
        val fileName = if (TextUtils.isEmpty(renamedFileName)) {
            String.format(prefix + "%s%s", timeNow, FILE_EXTENSION)
        } else {
            renamedFileName
        }
        val file = File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        // This field is updated before the write starts, so it holds the path even when writing
        // fails.
        savedFilePath = file.absolutePath

        var outStream: FileOutputStream? = null
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            outStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            // Observers get the path only after the write succeeds. Any exception posts null
            // instead.
            savedFilePathLiveData.postValue(savedFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
            savedFilePathLiveData.postValue(null)
        } finally {
            outStream?.close()
        }
    }


    companion object {
        const val TYPE_SINGLE_PAGE = 1
        const val TYPE_TWO_PAGE = 2

        const val CERTIFICATE_RESULT_KEY = "certificate_result"

        private const val A4_WIDTH = 2480
        private const val A4_HEIGHT = 3508
        /**
         * Pixels between the front and back images on the A4 canvas.
         */
        private const val VERTICAL_GAP = 200 // 图片上下间距
        private const val FILE_EXTENSION = ".png"
        private const val PREFIX = "CERTI_"
    }
}
