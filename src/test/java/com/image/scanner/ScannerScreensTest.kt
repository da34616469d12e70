/*
 * Drives the scanner's screens through Robolectric as a user would: taps on real views, pictures
 * answered through the shadowed system picker, and started intents read back from the shadows.
 * setUp hands this test's application to utilcode and ARouter before each test, and the engine
 * licence is switched off after each one. A flow that passes to another screen is followed by
 * launching that screen with the captured intent; asynchronous steps are waited out with
 * awaitMain.
 */
package com.image.scanner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.image.scanner.ScannerTestKit.awaitMain
import com.image.scanner.ScannerTestKit.picture
import com.image.scanner.ScannerTestKit.toastText
import com.image.scanner.activity.SafeTipsActivity
import com.image.scanner.adapter.FormatListAdapter
import com.image.scanner.bean.TranslateItemBean
import com.intsig.scanner.ScannerEngine
import com.liquid.capabl.server.BackendServer
import com.tools.base.dialog.BaseFragmentDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The scanner's jobs run from their screens, as a user would, on pictures the tests write. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // utilcode's helpers, such as the toasts toastText reads, need the application before any
        // screen runs.
        Utils.init(app)
        // Screens route through ARouter, so its routes and context must point at this test's
        // application.
        ScannerTestKit.initRoutes(app)
    }

    @After
    fun unlicense() = ScannerEngine.setLicensedForTest(false)

    /**
     * setClass puts the component on the caller's intent and keeps its extras; setup() takes the
     * activity through create, start and resume.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    private fun RecyclerView.tap(position: Int) {
        // Under Robolectric a RecyclerView has no view holders until it is measured and laid out,
        // so it gets a phone-sized area; the tapped position must fit inside it.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The action Robolectric records when an activity calls requestPermissions, so permission
     * requests can be counted among the started intents.
     */
    private val REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS"

    private fun camera(scanType: String) = launch(ScanCameraActivity::class.java, Intent().putExtra("scanType", scanType))

    /** Chooses the picture from the device the way the system picker answers. */
    private fun ScanCameraActivity.choose(picture: File) {
        // Tapping the picture button must start a GET_CONTENT request; the answer is a file uri
        // delivered as a RESULT_OK result.
        findViewById<View>(R.id.iv_choose_picture)!!.performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    @Test
    fun chooserOpensTheCameraForTheTappedType() {
        // With the camera permissions already granted, a tap goes straight to the camera instead
        // of the permission dialog.
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val activity = launch(ScanActivity::class.java)
        // Five scan types are listed; position 2 is the plant scanner.
        assertEquals(5, activity.binding.rvScanItems.adapter!!.itemCount)

        activity.binding.rvScanItems.tap(2)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCameraActivity::class.java.name, started.component!!.className)
        assertEquals("plant", started.getStringExtra("scanType"))
    }

    @Test
    fun chooserSendsRefusalsToTheAppSettingsOnceTheRequestCanNoLongerShow() {
        // The settings page for this package, made resolvable below so the screen can find an
        // activity to open it.
        val settings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Details" }
        })
        // Three rounds, each on a new ScanActivity: the first two end in refusals, and in the
        // third the settings page opens with no permission request at all.
        repeat(3) { round ->
            val activity = launch(ScanActivity::class.java)
            activity.binding.rvScanItems.tap(0)
            // Confirming the permission dialog either asks for the permissions or, after a final
            // refusal, opens the settings page.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_permission_confirm)!!.performClick()
            val request = shadowOf(activity).lastRequestedPermission
            if (round < 2) {
                assertEquals(10, request.requestCode)
                // the first refusal can still show the system's reasons; the second is final
                shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(request.requestedPermissions[0], round == 0)
                // -1 is PERMISSION_DENIED, so both requested permissions come back refused, with
                // the same code 10.
                activity.onRequestPermissionsResult(10, request.requestedPermissions, IntArray(2) { -1 })
            } else {
                assertNull(request)
            }
        }
        // A refusal that can show its reasons asks again; after a final one the next
        // confirmation opens the app's settings instead.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
        // Drains every intent the application started: two permission requests from rounds 0 and
        // 1, and one settings page from round 2.
        assertEquals(mapOf(REQUEST to 2, settings.action to 1), started.groupingBy { it }.eachCount())
    }

    @Test
    fun cameraSavesDocumentsTheFilesTabLists() {
        val chosen = picture(File(app.cacheDir, "page.png"), 300, 200, Color.RED)
        val activity = camera("file")
        activity.choose(chosen)
        // Choosing a picture opens the crop panel in the same activity.
        assertEquals(View.VISIBLE, activity.binding.clCrop.visibility)

        activity.binding.ivCropRotation.performClick()
        activity.binding.ivCropConfirm.performClick()

        // Exactly one file is saved to the app's Pictures folder.
        val saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertTrue(saved.name.startsWith("SAVED_") && saved.name.endsWith(".png"))
        val bitmap = android.graphics.BitmapFactory.decodeFile(saved.path)
        // The 300x200 picture was turned once before confirming, so it is stored 200x300.
        assertEquals(200 to 300, bitmap.width to bitmap.height)
        assertTrue(activity.isFinishing)

        val pdfActivity = camera("format_pdf")
        pdfActivity.choose(chosen)
        pdfActivity.binding.ivCropConfirm.performClick()
        // The PDF is written later, so the test waits for the screen to close before reading the
        // Documents folder.
        awaitMain { pdfActivity.isFinishing }
        val pdf = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.listFiles()!!.single()
        assertTrue(pdf.name.startsWith("content_") && pdf.name.endsWith(".pdf") && pdf.length() > 0)
    }

    @Test
    fun cameraHandsBothSidesOfAnIdCardToTheA4Sheet() {
        val activity = camera("certificate")
        activity.choose(picture(File(app.cacheDir, "front.png"), 300, 200, Color.RED))
        // Confirming the first side keeps the camera open and shows the preview panel with its
        // follow-up tip.
        activity.binding.ivCropConfirm.performClick()
        assertTrue(activity.binding.tvPreviewTips.text.contains("第2面"))
        assertEquals(View.VISIBLE, activity.binding.clPreview.visibility)

        activity.choose(picture(File(app.cacheDir, "back.png"), 300, 200, Color.BLUE))
        activity.binding.ivCropConfirm.performClick()

        // The second confirmation hands both side paths, in a serialized ArrayList, and the
        // certificate type 1001 to the result screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCertificateResultActivity::class.java.name, started.component!!.className)
        assertEquals(1001, started.getIntExtra("mCertificateType", 0))
        @Suppress("UNCHECKED_CAST")
        assertEquals(2, (started.getSerializableExtra("mCertificateList") as ArrayList<String>).size)
    }

    @Test
    fun cameraSendsATextPictureToTheCropScreen() {
        val activity = camera("text")
        // The camera stand-in gives no frames, so taking a picture says so.
        activity.binding.ivTakePicture.performClick()
        assertEquals("拍照失败，请从相册选择图片", toastText())

        // For text scans, choosing a picture opens no crop panel here; it starts the separate crop
        // screen with the size as strings.
        activity.choose(picture(File(app.cacheDir, "text.png"), 300, 200, Color.RED))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCropActivity::class.java.name, started.component!!.className)
        assertEquals("text" to "文字识别", started.getStringExtra("mScaleType") to started.getStringExtra("scanTypeText"))
        assertEquals("300" to "200", started.getStringExtra("mWidth") to started.getStringExtra("mHeight"))
        assertTrue(File(started.getStringExtra("mPath")!!).isFile)
    }

    @Test
    fun cropScreenHandsTheCutPictureToTheResultScreen() {
        val picture = picture(File(app.cacheDir, "text.png"), 300, 200, Color.RED)
        val crop = launch(ScanCropActivity::class.java, Intent().putExtra("mPath", picture.path)
            .putExtra("mScaleType", "translate").putExtra("scanTypeText", "翻译")
            .putExtra("mTranslateItemBean", TranslateItemBean("自动检测", "auto", "zh")))
        // The tip joins scanTypeText with the bean's first value and, after the arrow, its last
        // one.
        assertEquals("翻译 自动检测→zh", crop.binding.tvCropTips2.text.toString())

        crop.binding.ivCropRotation.performClick()
        crop.binding.ivCropConfirm.performClick()

        val started = shadowOf(crop).nextStartedActivity
        assertEquals(ScanFileResultActivity::class.java.name, started.component!!.className)
        val result = launch(ScanFileResultActivity::class.java, started)
        assertEquals("翻译", result.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val shown = (result.findViewById<ImageView>(R.id.iv_result)!!.drawable as BitmapDrawable).bitmap
        assertEquals(200 to 300, shown.width to shown.height)
    }

    @Test
    fun scanPageOpensTheCameraForTheTappedType() {
        shadowOf(app).grantPermissions(*CameraPermissions.getPermissions())
        val host = launch(AppCompatActivity::class.java)
        val page = ScanFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // Position 4 on the scan page is the car scanner; commitNow above created the fragment's
        // views before binding was read.
        page.binding.rvScanItems.tap(4)

        assertEquals("car", shadowOf(host).nextStartedActivity.getStringExtra("scanType"))
    }

    @Test
    fun documentPickerListsDevicePdfsSearchesAndOpensOneForAMember() {
        val dir = app.getExternalFilesDir(null)
        // Real files, so the listed rows point at something on disk; the media rows give notes.pdf
        // the newer time.
        val report = File(dir, "content_report.pdf").apply { writeText("%PDF-1.4") }
        val notes = File(dir, "notes.pdf").apply { writeText("%PDF-1.4") }
        Robolectric.setupContentProvider(MediaFilesProvider::class.java, "media").apply {
            add(report.path, report.length(), 100)
            add(notes.path, notes.length(), 200)
        }
        // A local backend answers the membership check; with setMember(true) the tapped document
        // opens.
        val server = BackendServer.start()
        try {
            BackendServer.setMember(true)
            val activity = launch(FormatFileListActivity::class.java, Intent().putExtra("scanType", "change_word"))
            val list = activity.binding.rvFormatList
            val shown = { (list.adapter as FormatListAdapter).data.map { it.file.name } }
            // Loading is asynchronous, so the list is polled; notes.pdf (200) comes before
            // content_report.pdf (100).
            awaitMain { shown() == listOf("notes.pdf", "content_report.pdf") }

            activity.binding.etSearch.setText("report")
            activity.binding.ivSearch.performClick()
            awaitMain { shown() == listOf("content_report.pdf") }
            list.tap(0)

            // The result screen starts only after the membership answer, so the test waits for it.
            awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ScanFileResultActivity::class.java.name, started.component!!.className)
            assertEquals(report.path, started.getStringExtra("path"))
            // The shown name drops the content_ prefix: content_report.pdf becomes report.pdf.
            assertEquals("report.pdf" to "change_word", started.getStringExtra("name") to started.getStringExtra("scanType"))
            // opened without a scan type, the picker closes and loads nothing
            assertTrue(launch(FormatFileListActivity::class.java).isFinishing)
        } finally {
            // Reset and stop in finally, so a failed assertion cannot leave a member or a running
            // server for later tests.
            BackendServer.setMember(false)
            server.stop()
        }
    }

    @Test
    fun certificateSheetIsShownRenamedAndSaved() {
        ScannerEngine.setLicensedForTest(true)
        val sides = arrayListOf(picture(File(app.cacheDir, "front.png"), 300, 200, Color.RED).path,
            picture(File(app.cacheDir, "back.png"), 300, 200, Color.BLUE).path)
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Occupies the name CERTI_1001_ plus the second name tried below, so that rename clashes
        // with a saved sheet.
        val other = picture(File(pictures, "CERTI_1001_已有.png"), 10, 10, Color.RED)
        val activity = launch(ScanCertificateResultActivity::class.java,
            Intent().putExtra("mCertificateType", 1001).putExtra("mCertificateList", sides))
        // The sheet is composed in the background; a drawable in the image view means it is done.
        awaitMain { activity.binding.ivResult.drawable != null }
        // a tap while there is no sheet yet saves nothing and leaves the button working
        val sheet = activity.previewBitmap
        // With previewBitmap cleared, the save tap finds no sheet.
        activity.previewBitmap = null
        activity.binding.tvSave.performClick()
        assertTrue(activity.binding.tvSave.isEnabled)
        activity.previewBitmap = sheet
        assertEquals(2480, (activity.binding.ivResult.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.GONE, activity.binding.lottieScanResult.visibility)

        activity.binding.ivTextScan.performClick()
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCropActivity::class.java.name, crop.component!!.className)
        // Text scanning from the sheet hands the crop screen a .png file path.
        assertTrue(crop.getStringExtra("mPath")!!.endsWith(".png"))

        // Tapping the title opens the rename dialog; the waits cover the fragment being added and,
        // after confirm, removed.
        fun rename(name: String) {
            activity.binding.titleBar.tvTitle.performClick()
            awaitMain { activity.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") != null }
            val dialog = (activity.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") as BaseFragmentDialog<*>).dialog!!
            dialog.findViewById<EditText>(R.id.et_tip)!!.setText(name)
            dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
            awaitMain { activity.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") == null }
        }
        rename("身份证")
        assertEquals("身份证", activity.binding.titleBar.tvTitle.text.toString())
        // a name another certificate holds is refused and changes nothing
        rename("已有")
        assertEquals("修改失败，请重试", toastText())
        assertEquals("身份证", activity.binding.titleBar.tvTitle.text.toString())

        // Saving writes CERTI_1001_ plus the title as a PNG in Pictures and closes the screen; the
        // file with the other name stays 10 pixels wide.
        activity.binding.tvSave.performClick()
        awaitMain { activity.isFinishing }
        assertEquals(2480, android.graphics.BitmapFactory.decodeFile(File(pictures, "CERTI_1001_身份证.png").path).width)
        assertEquals(10, android.graphics.BitmapFactory.decodeFile(other.path).width)
    }

    @Test
    fun certificateSheetClosesWhenTheEngineIsNotLicensed() {
        val activity = launch(ScanCertificateResultActivity::class.java, Intent().putExtra("mCertificateType", 1002)
            .putExtra("mCertificateList", arrayListOf(picture(File(app.cacheDir, "one.png"), 30, 20, Color.RED).path)))
        // Without a licence no sheet is composed, so the screen shows a toast and closes by
        // itself.
        awaitMain { activity.isFinishing }
        assertEquals("生成失败", toastText())
    }

    @Test
    fun linkWarningOpensTheLinkOnlyWhenSomethingCanOpenIt() {
        val link = "https://example.com/page"
        // Robolectric now throws ActivityNotFoundException for intents nothing resolves, so with
        // no browser the link cannot open and the screen stays.
        shadowOf(app).checkActivities(true)
        val activity = launch(SafeTipsActivity::class.java, Intent().putExtra("link", link))
        assertEquals(link, activity.binding.tvLink.text.toString())

        activity.binding.tvContinue.performClick()
        assertEquals("请安装浏览器", toastText())
        assertFalse(activity.isFinishing)

        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.browser", "Browser"))
        // A browser activity that handles https VIEW intents in the default category makes the
        // link resolvable.
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("com.browser", "Browser"),
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT) })
        activity.binding.tvContinue.performClick()
        // The link is started as the intent's data and the warning screen closes.
        assertEquals(link, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }
}
