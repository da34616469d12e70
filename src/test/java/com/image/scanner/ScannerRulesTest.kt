/*
 * Checks the scanner's rules below the screens with Robolectric: the document list reads a fake
 * MediaStore, the certificate sheet is composed onto an A4 bitmap, a picture becomes a PDF, and
 * the mask and crop views are drawn and touched directly. Native graphics mode gives bitmaps real
 * pixels, so exact colours are asserted at computed points. Tests that need the scanner engine
 * switch its licence on, and the @After hook switches it off.
 */
package com.image.scanner

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.image.scanner.ScannerTestKit.GREY_DARK
import com.image.scanner.ScannerTestKit.GREY_LIGHT
import com.image.scanner.ScannerTestKit.awaitMain
import com.image.scanner.ScannerTestKit.picture
import com.image.scanner.util.PDFUtils
import com.image.scanner.vm.FormatListVM
import com.image.scanner.vm.ScanCertificateResultVM
import com.image.scanner.widget.CropImageView
import com.image.scanner.widget.MaskedView
import com.intsig.scanner.ScannerEngine
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The device's file index as MediaStore answers it: one table, queried with the caller's SQL. */
class MediaFilesProvider : ContentProvider() {
    /**
     * An in-memory SQLite database (create(null) has no file), so each provider starts empty; add
     * never fills title or duration, so they stay null.
     */
    val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_data TEXT, title TEXT, _size INTEGER, date_modified INTEGER, duration INTEGER)")
    }

    fun add(path: String, size: Long, modified: Long) {
        db.insert("files", null, ContentValues().apply {
            put("_data", path); put("_size", size); put("date_modified", modified)
        })
    }

    override fun onCreate() = true
    /**
     * The caller's projection, selection, arguments and sort order go straight to SQLite, so the
     * view model's own filters and ordering really run; the uri is ignored, so every uri under the
     * authority reads this one table.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query("files", projection, selection, args, null, null, sortOrder)
    override fun getType(uri: Uri): String? = null
    /**
     * Writes through the resolver change nothing; only add fills the table.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so a licence switched on in one test cannot let the unlicensed case
     * compose a sheet.
     */
    @After
    fun unlicense() = ScannerEngine.setLicensedForTest(false)

    /**
     * Registers a fresh provider under the authority media, MediaStore's own, so the view model's
     * queries land in this table; each triple is path, size and modified time.
     */
    private fun mediaWith(vararg rows: Triple<String, Long, Long>) =
        Robolectric.setupContentProvider(MediaFilesProvider::class.java, "media").apply {
            rows.forEach { add(it.first, it.second, it.third) }
        }

    @Test
    fun documentListHoldsDevicePdfsNewestFirstAndSearchesTheirNames() {
        // empty.pdf is the newest PDF but has size 0, and the spreadsheets are not PDFs, so
        // neither reaches the change_word list.
        mediaWith(Triple("/sdcard/a_report.pdf", 10, 100), Triple("/sdcard/empty.pdf", 0, 300),
            Triple("/sdcard/c_Report.pdf", 10, 200), Triple("/sdcard/sheet.xlsx", 10, 400),
            Triple("/sdcard/old.xls", 10, 50))
        val vm = FormatListVM()

        vm.loadAllFiles(app, "change_word")
        awaitMain { vm.fileLiveData.value != null }
        // Newest first by date_modified: c_Report.pdf (200) before a_report.pdf (100).
        assertEquals(listOf("c_Report.pdf", "a_report.pdf"), vm.fileLiveData.value!!.map { it.file.name })
        assertEquals(R.mipmap.icon_format_pdf, vm.fileLiveData.value!![0].icon)

        // Search is a case-sensitive part of the name, over the last full load.
        vm.searchFileWithName("report")
        awaitMain { vm.fileLiveData.value!!.size == 1 }
        assertEquals("a_report.pdf", vm.fileLiveData.value!![0].file.name)

        // Loading by type replaces the list; for EXCEL both .xlsx and .xls rows come back,
        // sheet.xlsx (400) ahead of old.xls (50).
        vm.loadFilesByType(app, "change_word", FormatListVM.EXCEL)
        // The list is already non-null from the earlier load, so the wait is for a row that only
        // the new load can bring.
        awaitMain { vm.fileLiveData.value!!.any { it.file.name == "sheet.xlsx" } }
        assertEquals(listOf("sheet.xlsx", "old.xls"), vm.fileLiveData.value!!.map { it.file.name })
        // Icons are pinned per row: the .xlsx row gets the Excel icon and the .xls row the PDF
        // one.
        assertEquals(listOf(R.mipmap.icon_format_excel, R.mipmap.icon_format_pdf), vm.fileLiveData.value!!.map { it.icon })
    }

    private fun composed(vararg paths: String): Bitmap? {
        val vm = ScanCertificateResultVM()
        vm.certificatePaths = arrayListOf(*paths)
        var done = false
        // Observing before the load starts means a posted null also sets done, so the unlicensed
        // case returns null instead of timing out.
        vm.a4PaperBitmap.observeForever { done = true }
        vm.loadA4PaperBitmap()
        awaitMain { done }
        return vm.a4PaperBitmap.value
    }

    @Test
    fun oneSideIsEnhancedAndCentredOnAWhiteA4Page() {
        ScannerEngine.setLicensedForTest(true)
        val side = picture(File(app.cacheDir, "side.png"), 1000, 600, GREY_DARK, GREY_LIGHT)

        val page = composed(side.path)!!

        // 2480x3508 is A4 at 300 dpi, whatever the size of the side.
        assertEquals(2480 to 3508, page.width to page.height)
        assertEquals(Color.WHITE, page.getPixel(10, 10))
        // 280 dp at the default density, in the middle of the page; its greys stretched to
        // black and white by the engine.
        val width = (280 * DisplayMetrics().apply { setToDefaults() }.density).toInt()
        // The side is scaled to width and keeps its 10:6 shape, so its height is width * 6 / 10.
        val left = (2480 - width) / 2
        val top = (3508 - width * 6 / 10) / 2
        // Sampled a quarter and three quarters across at mid-height: the dark half must come out
        // black and the light half white.
        assertEquals(Color.BLACK, page.getPixel(left + width / 4, top + width * 3 / 10))
        assertEquals(Color.WHITE, page.getPixel(left + width * 3 / 4, top + width * 3 / 10))
        // Five pixels left of the side is page background, so this white comes from the page and
        // not from the picture.
        assertEquals(Color.WHITE, page.getPixel(left - 5, top + width * 3 / 10))

        // A square side is turned a quarter counterclockwise, once: its dark left half lies at
        // the bottom.
        val square = composed(picture(File(app.cacheDir, "square.png"), 600, 600, GREY_DARK, GREY_LIGHT).path)!!
        val squareTop = (3508 - width) / 2
        // Top-left quadrant white and both bottom quadrants black: with one quarter turn the dark
        // half lies at the bottom, while a turn applied twice would fail these checks.
        assertEquals(Color.WHITE, square.getPixel(left + width / 4, squareTop + width / 4))
        assertEquals(Color.BLACK, square.getPixel(left + width / 4, squareTop + width * 3 / 4))
        assertEquals(Color.BLACK, square.getPixel(left + width * 3 / 4, squareTop + width * 3 / 4))
    }

    @Test
    fun twoSidesAreStackedWithTheGapBetweenThem() {
        ScannerEngine.setLicensedForTest(true)
        val front = picture(File(app.cacheDir, "front.png"), 1000, 600, Color.RED)
        val back = picture(File(app.cacheDir, "back.png"), 1000, 600, Color.BLUE)

        val page = composed(front.path, back.path)!!

        val height = (280 * DisplayMetrics().apply { setToDefaults() }.density).toInt() * 6 / 10
        // Both sides and a 200-pixel gap are centred vertically; at a density of 1.0 each side
        // would be 168 high and frontTop (3508 - 536) / 2 = 1486.
        val frontTop = (3508 - (height + height + 200)) / 2
        // Column 1240 is the middle of the page (2480 / 2); the rows probe the middle of the
        // front, of the gap, and of the back.
        assertEquals(Color.RED, page.getPixel(1240, frontTop + height / 2))
        assertEquals(Color.WHITE, page.getPixel(1240, frontTop + height + 100))
        assertEquals(Color.BLUE, page.getPixel(1240, frontTop + height + 200 + height / 2))
    }

    @Test
    fun anUnlicensedEngineComposesNothing() {
        val side = picture(File(app.cacheDir, "side.png"), 100, 60, Color.RED)
        assertNull(composed(side.path))
    }

    @Test
    fun aPictureBecomesAOnePageA4Pdf() {
        val image = picture(File(app.cacheDir, "page.png"), 300, 400, Color.RED)
        val out = File(app.cacheDir, "page.pdf")
        val results = mutableListOf<String>()
        val listener = object : PDFUtils.ConversionListener {
            override fun onSuccess(outputPdfPath: String) { results += "ok:$outputPdfPath" }
            override fun onError(errorMessage: String) { results += "error" }
        }

        PDFUtils.convertImageToPdf(image.path, out.path, listener)
        awaitMain { results.isNotEmpty() }

        assertEquals(listOf("ok:${out.path}"), results)
        val reader = PdfReader(out.path)
        assertEquals(1, reader.numberOfPages)
        // The page is iText's A4 in PDF points (595 by 842), not the picture's 300x400.
        assertEquals(PageSize.A4.width to PageSize.A4.height, reader.getPageSize(1).width to reader.getPageSize(1).height)
        // A non-empty XObject dictionary on the page shows the picture was embedded as an image.
        assertTrue(reader.getPageResources(1).getAsDict(PdfName.XOBJECT).size() > 0)

        // A missing source is reported through onError rather than thrown, and lands after the
        // first result.
        PDFUtils.convertImageToPdf(File(app.cacheDir, "missing.png").path, File(app.cacheDir, "none.pdf").path, listener)
        awaitMain { results.size == 2 }
        assertEquals("error", results[1])
    }

    @Test
    fun maskKeepsThePhotoInsideTheRoundedRectangleOnly() {
        val view = MaskedView(app)
        view.layout(0, 0, 100, 100)
        view.setMaskRect(20f, 20f, 80f, 80f)
        view.setCornerRadius(10f)
        val photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Left half red, right half blue, so a pixel's colour shows which side of the photo
        // survived.
        for (x in 0 until 100) for (y in 0 until 100) photo.setPixel(x, y, if (x < 50) Color.RED else Color.BLUE)

        val masked = view.maskBitmap(photo)

        assertEquals(100 to 100, masked.width to masked.height)
        // The output keeps the photo's size, and inside the hole each side keeps its colour;
        // below, (21, 21) is about 12.7 from the corner circle's centre (30, 30), beyond the
        // radius of 10.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(masked.getPixel(30, 50), masked.getPixel(70, 50)))
        // outside the rectangle and in its rounded corner nothing is left
        assertEquals(listOf(0, 0, 0), listOf(masked.getPixel(10, 50), masked.getPixel(50, 90), masked.getPixel(21, 21)))

        // with a border, every redraw still clears the whole hole and dims the rest
        view.setBorderWidth(4f)
        val screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Erasing and drawing twice shows that a second draw gives the same picture as the first.
        repeat(2) { screen.eraseColor(Color.TRANSPARENT); view.draw(android.graphics.Canvas(screen)) }
        // The centre of the hole is transparent, (50, 20) on the top edge is the white border, and
        // (5, 5) outside is black at half alpha (0x80).
        assertEquals(listOf(0, Color.WHITE, 0x80000000.toInt()), listOf(screen.getPixel(50, 50), screen.getPixel(50, 20), screen.getPixel(5, 5)))
    }

    @Test
    fun cropViewTurnsThePictureAndCutsTheFramedPart() {
        val view = CropImageView(app)
        val source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) source.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        view.setImageBitmap(source)
        // An exact 400x400 measure and layout give the view the size its fitting and touch mapping
        // use.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)

        // Turned clockwise the red half is on top; the whole picture is framed at first.
        view.rotate(90f)
        // After the turn the picture is 100x200 and the frame still surrounds all of it.
        val whole = view.getCroppedBitmap()!!
        assertEquals(100 to 200, whole.width to whole.height)
        assertEquals(Color.RED, whole.getPixel(50, 10))

        // The 100x200 picture shows at 2x in the middle of the 400x400 view: dragging the
        // bottom-right corner from (300, 400) to (300, 200) keeps the top half, the red one.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 399f, 0))
        // The touch goes down at y 399, the last row inside the view, next to the frame's
        // bottom-right corner, and moves up to y 200.
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300f, 200f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300f, 200f, 0))
        val top = view.getCroppedBitmap()!!
        // View rows 0 to 200 are picture rows 0 to 100 at 2x, so the cut is 100x100.
        assertEquals(100 to 100, top.width to top.height)
        // Every row of column 50 is red, so nothing of the blue half was kept.
        assertTrue((0 until 100).all { top.getPixel(50, it) == Color.RED })
    }
}
