/*
 * Hosts the files tab over four files on disk and checks which ones it lists and what a tap opens.
 * Only names with the app's prefixes count, so "notes.pdf" is written but never shown. The saved
 * photo is dated a minute before the others, so modification time alone decides the newest-first
 * order. Tapping a file starts its detail screen and also records the file in RecentScanFiles.
 */
package com.obraren.fragment

import com.obraren.FilesTestSupport
import com.obraren.FilesTestSupport.documents
import com.obraren.FilesTestSupport.nextStarted
import com.obraren.FilesTestSupport.pictures
import com.obraren.FilesTestSupport.row
import com.obraren.FilesTestSupport.text
import com.obraren.FilesTestSupport.write
import com.obraren.activity.ScanFileListActivity
import com.obraren.activity.ScanFileListDetailActivity
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.FragmentScanFileBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.RecentScanFiles

@RunWith(RobolectricTestRunner::class)
class ScanFileFragmentTest {

    @Test
    fun savedFilesAndCertificatesShowAndOpen() {
        FilesTestSupport.installRoutes()
        val now = System.currentTimeMillis()
        write(pictures(), "SAVED_photo.jpg", now - 60_000)
        val report = write(documents(), "content_report.pdf", now)
        write(documents(), "notes.pdf", now)
        write(pictures(), "CERTI_1004_passport.png", now)
        val binding = FilesTestSupport.host(ScanFileFragment()).binding as FragmentScanFileBinding

        // Newest first, then the "more" tile; names starting otherwise are not the app's files.
        val files = binding.fileList
        // Two app files plus the trailing "more" tile make three rows.
        assertEquals(3, files.adapter!!.itemCount)
        assertEquals("report", text(row(files, 0), R.id.tv_title))
        assertEquals("photo", text(row(files, 1), R.id.tv_title))
        // One certificate plus its trailing tile make two rows, so row 1 is the tile.
        assertEquals(2, binding.certificateList.adapter!!.itemCount)
        assertEquals("passport", text(row(binding.certificateList, 0), R.id.tv_title))

        row(files, 0).performClick()
        val detail = nextStarted()!!
        assertEquals(ScanFileListDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(report.absolutePath, detail.getStringExtra("mPath"))
        assertEquals("pdf", detail.getStringExtra("mScanType"))
        // Opening a file adds it to the recent-changes list.
        assertEquals(listOf(report.name), RecentScanFiles.getChangeList().map { it.file!!.name })

        row(binding.certificateList, 1).performClick()
        val list = nextStarted()!!
        assertEquals(ScanFileListActivity::class.java.name, list.component!!.className)
        // The trailing certificate tile opens the full list in certificate mode.
        assertEquals("certificate", list.getStringExtra("scanType"))
    }
}
