/*
 * Checks the rules behind the file screens. Renaming keeps the suffix or the certificate prefix,
 * and files are grouped by month and by type. The files tab picks the six newest files and chooses
 * certificate icons by code, and the recent lists keep each entry once, newest first. Files are
 * written into the documents and pictures folders with modification times from at, the view models
 * read them back from disk, and Utils.init gives the utility library the test application before
 * each test.
 */
package com.obraren.viewmodel

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.Utils
import com.obraren.FilesTestSupport
import com.obraren.FilesTestSupport.documents
import com.obraren.FilesTestSupport.idle
import com.obraren.FilesTestSupport.pictures
import com.obraren.FilesTestSupport.write
import com.obraren.activity.ScanFileListDetailActivity
import com.obraren.bean.ScanFileItemBean
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RecentScanFiles
import unnamed.ScanItemRouter
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class FileRulesTest {

    @Before
    fun app() = Utils.init(FilesTestSupport.app)

    /**
     * Gives noon of the given day. clear() wipes the current time fields first, so only the values
     * set here count, and month takes the zero-based Calendar constants.
     */
    private fun at(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.timeInMillis

    @Test
    fun renameKeepsTheSuffixOrTheCertificatePrefix() {
        val vm = ScanFileListDetailVM()
        // parseFileTag loads the file into the view model and returns its shown name, so
        // "content_old.xlsx" gives "old". The rename calls that follow act on that loaded file.
        assertEquals("old", vm.parseFileTag(write(documents(), "content_old.xlsx").path, "excel"))
        // renameKeepSuffix keeps the "content_" prefix and the ".xlsx" suffix.
        assertTrue(vm.renameKeepSuffix("new"))
        assertTrue(File(documents(), "content_new.xlsx").exists())

        assertEquals("old", vm.parseFileTag(write(pictures(), "CERTI_1001_old.png").path, "certificate"))
        assertTrue(vm.renameKeepPrefix("new"))
        // The "CERTI_1001_" prefix and the extension both survive the rename.
        assertEquals("CERTI_1001_new.png", vm.file.name)

        vm.parseFileTag(write(pictures(), "SAVED_x.jpg").path, "image")
        // A SAVED_ image has no certificate prefix to keep, so renameKeepPrefix refuses it.
        assertFalse(vm.renameKeepPrefix("y"))
    }

    @Test
    fun savedImageIsRenamedFromItsDetailScreen() {
        FilesTestSupport.installRoutes()
        val image = write(pictures(), "SAVED_old.jpg")
        val intent = Intent(FilesTestSupport.app, ScanFileListDetailActivity::class.java)
            .putExtra("mPath", image.absolutePath).putExtra("mScanType", "image")
        val activity = FilesTestSupport.launch(ScanFileListDetailActivity::class.java, intent)
        activity.binding.titleBar.tvTitle.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.et_tip)!!.setText("new")
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Through the dialog, the saved image keeps "SAVED_" and ".jpg".
        assertTrue(File(pictures(), "SAVED_new.jpg").exists())
        assertEquals("new", activity.binding.titleBar.tvTitle.text.toString())
    }

    @Test
    fun monthGroupsStartAgainWithEachYear() {
        (1..3).forEach { write(documents(), "content_d$it.pdf", at(2024, Calendar.DECEMBER, it)) }
        (1..2).forEach { write(documents(), "content_j$it.pdf", at(2025, Calendar.JANUARY, it)) }
        val vm = ScanFileListViewModel().apply { mode = ScanFileListViewModel.FILE_MODE }
        val groups = vm.buildMonthlyGroups()
        // Item types 1, 2 and 3 repeat once per month, so two months give two runs of three.
        assertEquals(listOf(1, 2, 3, 1, 2, 3), groups.map { it.itemType })
        // January's two files come before December's three, so the newest month comes first.
        assertEquals(listOf(2, 3), groups.filter { it.itemType == 3 }.map { it.perList!!.size })
    }

    @Test
    fun typeGroupsHoldEachTypeOnceWithItsCount() {
        // Office files dated March 3, 2 and 1, ahead of six images from February.
        write(documents(), "content_a.xlsx", at(2025, Calendar.MARCH, 3))
        write(documents(), "content_b.pdf", at(2025, Calendar.MARCH, 2))
        write(documents(), "content_c.xlsx", at(2025, Calendar.MARCH, 1))
        (1..6).forEach { write(pictures(), "SAVED_$it.jpg", at(2025, Calendar.FEBRUARY, it)) }
        // The certificates are dated now, yet they get no section while in FILE_MODE.
        write(pictures(), "CERTI_1001_id.png")
        write(pictures(), "CERTI_1001_我的_身份证.png")
        // a code that is no number falls back to the default icon
        write(pictures(), "CERTI_abc_x.png")
        val vm = ScanFileListViewModel().apply { mode = ScanFileListViewModel.FILE_MODE }
        val sections = vm.buildDateSections()
        // Each type gets a header (5) followed by a row of its files (3).
        assertEquals(listOf(5, 3, 5, 3, 5, 3), sections.map { it.itemType })
        val headers = sections.filter { it.itemType == 5 }
        assertEquals(listOf("excel", "pdf", "image"), headers.map { it.fileType })
        // A header's iconOrSize holds the file count: 2 excel, 1 pdf and 6 images. The types
        // appear in the order of their newest file.
        assertEquals(listOf(2, 1, 6), headers.map { it.iconOrSize })
        assertEquals(6, sections.last().perList!!.size)

        vm.mode = ScanFileListViewModel.CERTIFICATE_MODE
        val certificates = vm.buildDateSections().filter { it.itemType == 5 }
        // In certificate mode, one header counts the three names that have a code segment, the
        // non-numeric "abc" included.
        assertEquals(listOf("certificate" to 3), certificates.map { it.fileType to it.iconOrSize })
    }

    @Test
    fun filesTabShowsTheSixNewestAndCertificateIconsByCode() {
        (1..8).forEach { write(pictures(), "SAVED_$it.jpg", at(2025, Calendar.MARCH, it)) }
        write(pictures(), "CERTI_1005_drive.png", at(2025, Calendar.MARCH, 2))
        write(pictures(), "CERTI_1001_我的_身份证.png", at(2025, Calendar.MARCH, 1))
        // This name has a single underscore, so it never appears among the certificates.
        write(pictures(), "CERTI_x.png")
        write(pictures(), "CERTI_abc_x.png", at(2025, Calendar.JANUARY, 1))
        val vm = ScanFileViewModel()
        val files = vm.buildFileList()
        // The tab shows the six newest images by date: 8 down to 3.
        assertEquals(listOf("SAVED_8.jpg", "SAVED_7.jpg", "SAVED_6.jpg", "SAVED_5.jpg", "SAVED_4.jpg", "SAVED_3.jpg"), files.take(6).map { it.file!!.name })
        // The list ends with the "more" tile.
        assertEquals(ScanFileViewModel.TYPE_MORE, files.last().fileType)
        // a name with an underscore of its own still counts; one with a single underscore does not
        val certificates = vm.buildCertificateList()
        // Certificates run newest first: March 2, March 1, then January. The trailing tile has no
        // file, hence the null.
        assertEquals(listOf("CERTI_1005_drive.png", "CERTI_1001_我的_身份证.png", "CERTI_abc_x.png", null), certificates.map { it.file?.name })
        // Code 1005 gives the drive icon, and the non-numeric code "abc" falls back to the
        // default, which is the bank icon.
        assertEquals(listOf(R.mipmap.icon_file_drive, R.mipmap.icon_file_bank), listOf(certificates[0].icon, certificates[2].icon))
    }

    @Test
    fun recentListsKeepTheNewestOncePerEntry() {
        listOf("file", "text", "excel", "translate", "count").forEach {
            // Five distinct types are added, oldest first.
            ScanItemRouter.addRecentItem(ScanItemBean(it, it, "", false, 0))
        }
        // Re-adding excel moves it to the front in place of its old entry. The list keeps four, so
        // "file", the oldest, drops out.
        ScanItemRouter.addRecentItem(ScanItemBean("excel", "表格", "", false, 1))
        assertEquals(listOf("excel", "count", "translate", "text"), ScanItemRouter.loadRecentItems().map { it.scanType })

        (1..7).forEach { RecentScanFiles.addChange(ScanFileItemBean(File("/d/content_$it.pdf"), "pdf", 0)) }
        // Re-adding content_4 moves it to the front. The list keeps six, so content_1, the oldest,
        // drops out.
        RecentScanFiles.addChange(ScanFileItemBean(File("/d/content_4.pdf"), "pdf", 0))
        assertEquals(listOf(4, 7, 6, 5, 3, 2).map { "content_$it.pdf" }, RecentScanFiles.getChangeList().map { it.file!!.name })
    }
}
