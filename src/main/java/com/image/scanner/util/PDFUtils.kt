/*
 * Turns one image file into a one-page A4 PDF using iText, off the main thread. convertImageToPdf
 * decodes the image, re-encodes it as PNG bytes with compressBitmap, and adds those bytes to the
 * document. It then reports the output path or the error message to the optional listener on the
 * main thread.
 */
package com.image.scanner.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PDFUtils {

    private fun compressBitmap(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }
    interface ConversionListener {
        fun onSuccess(outputPdfPath: String)
        fun onError(errorMessage: String)
    }

    fun convertImageToPdf(
        inputImagePath: String,
        outputPdfPath: String,
        conversionListener: ConversionListener?=null
    ) {
        // Each call starts a new scope, and the returned Job is discarded, so the caller cannot
        // cancel the conversion.
        MainScope().launch(Dispatchers.Default) {
            try {
                val document = Document(PageSize.A4)
                PdfWriter.getInstance(document, FileOutputStream(outputPdfPath))
                document.open()

                // If the file cannot be decoded, this yields null, which fails in compressBitmap
                // and is reported through the catch block.
                val imageBitmap = BitmapFactory.decodeFile(inputImagePath)
                document.add(Image.getInstance(compressBitmap(imageBitmap)))
                // Closing the document writes out the finished PDF; success is reported only after
                // this.
                document.close()
                println("Image converted to PDF successfully: $outputPdfPath")
                withContext(Dispatchers.Main){
                    conversionListener?.onSuccess(outputPdfPath)
                }
            } catch (e: Exception) {
                println("Error converting image to PDF: ${e.message}")
                withContext(Dispatchers.Main) {
                    // An exception without a message is reported as "Unknown error".
                    conversionListener?.onError(e.message ?: "Unknown error")
                }
            }
        }
    }
}
