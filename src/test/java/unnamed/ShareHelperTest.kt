/*
 * Checks image sharing to the app named by ShareHelper.PKG_WECHAT. While that package is missing,
 * a toast says so and nothing is started. Once it is installed, an activity is started for result
 * with request code 101. Its wrapped intent targets the app's image class, carries the image MIME
 * type and holds a content Uri from the app's file provider.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.obraren.FilesTestSupport
import com.obraren.FilesTestSupport.lastToast
import com.obraren.FilesTestSupport.pictures
import com.obraren.FilesTestSupport.write
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {

    @Test
    fun imageGoesToTheNamedAppOnlyWhenItIsInstalled() {
        FilesTestSupport.installRoutes()
        val activity = FilesTestSupport.launch(AppCompatActivity::class.java)
        val image = write(pictures(), "SAVED_a.jpg")

        ShareHelper.shareImageToWechat(activity, image.path, "分享")
        // The toast text says the app is not installed, and no activity may have been started.
        assertEquals("未安装该应用", lastToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Installing a bare package with that name is enough for the check to see the app as
        // present.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = ShareHelper.PKG_WECHAT })
        ShareHelper.shareImageToWechat(activity, image.path, "分享")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        @Suppress("DEPRECATION")
        val send = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(ShareHelper.CLASS_WECHAT_IMAGE, send.component!!.className)
        assertEquals(ShareHelper.MIME_IMAGE, send.type)
        @Suppress("DEPRECATION")
        assertEquals("com.liquid.capabl.utilcode.fileprovider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }
}
