package com.image.scanner

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** What the scanner tests share: ARouter with the scanner routes, waiting, picture files. */
object ScannerTestKit {

    /**
     * Robolectric loads no route class, so the routes are added as a device's ARouter would have
     * found them: ARouter's own services (autowiring, interceptors) and the scanner group.
     */
    fun initRoutes(app: Application) {
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ARouter.getInstance().addRouteGroup { atlas ->
            for ((path, type) in listOf("ScanCropActivity" to ScanCropActivity::class.java,
                    "ScanCertificateResultActivity" to ScanCertificateResultActivity::class.java)) {
                atlas["/scanner/$path"] = RouteMeta.build(RouteType.ACTIVITY, type, "/scanner/${path.lowercase()}", "scanner", null, -1, Int.MIN_VALUE)
            }
        }
        // ARouter keeps the first test's application and finds its interceptor service only
        // once its routes are known.
        val inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        inner.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        inner.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
    }

    /** Runs the main looper until the condition holds; background work gets its time. */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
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
        return ShadowToast.getTextOfLatestToast() ?: find(toast.view)?.text?.toString()
    }

    /** A picture file of the given size: the left half one colour, the right half another. */
    fun picture(file: File, width: Int, height: Int, left: Int, right: Int = left): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, if (x < width / 2) left else right)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    val GREY_DARK = Color.rgb(100, 100, 100)
    val GREY_LIGHT = Color.rgb(150, 150, 150)
}
