/*
 * Helpers the scanner tests share: routing set up per test, a polling wait that lets background
 * work finish, toast text lookup, and generated picture files. awaitMain and toastText run the
 * main looper themselves, so callers need not idle it.
 */
package com.image.scanner

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.liquid.capabl.RouterCache
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** What the scanner tests share: ARouter with the scanner routes, waiting, picture files. */
object ScannerTestKit {

    /** ARouter with the build's routes, started on this test's application. */
    fun initRoutes(app: Application) {
        ARouter.init(app)
        // Fills ARouter with the routes the app build generated, for this application.
        RouterCache.seed(app)
        // ARouter keeps the application of the first test that started it.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** Runs the main looper until the condition holds; background work gets its time. */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle runs what is posted to the main thread; background threads run on their own,
            // and the sleep gives them time.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // After the deadline this throws IllegalStateException with the message timed out.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The text of the last toast; utilcode's ToastUtils shows its text in a view of its own. */
    fun toastText(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        fun find(view: View?): TextView? = when (view) {
            is TextView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The shadow's own text comes first; otherwise the first TextView found depth-first in the
        // toast's custom view.
        return ShadowToast.getTextOfLatestToast() ?: find(toast.view)?.text?.toString()
    }

    /** A picture file of the given size: the left half one colour, the right half another. */
    fun picture(file: File, width: Int, height: Int, left: Int, right: Int = left): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // x < width / 2 picks the left colour: for width 1000, columns 0 to 499.
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, if (x < width / 2) left else right)
        file.parentFile?.mkdirs()
        // PNG is lossless, so the colours read back exactly; the quality argument does not apply
        // to it.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Two mid greys that the scanner engine stretches to black and white in ScannerRulesTest.
     */
    val GREY_DARK = Color.rgb(100, 100, 100)
    val GREY_LIGHT = Color.rgb(150, 150, 150)
}
