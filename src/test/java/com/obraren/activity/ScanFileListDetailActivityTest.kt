/*
 * Drives the scan-file detail screen in three steps: a PDF written into the documents folder is
 * opened through an intent carrying its path and scan type, renamed through the name dialog,
 * shared, and then deleted. The steps must run in this order, because sharing expects the renamed
 * file and deletion removes it. FilesTestSupport.installRoutes runs first so the screen's
 * navigation has routes to resolve.
 */
package com.obraren.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.obraren.FilesTestSupport
import com.obraren.FilesTestSupport.documents
import com.obraren.FilesTestSupport.idle
import com.obraren.FilesTestSupport.lastToast
import com.obraren.FilesTestSupport.nextStarted
import com.obraren.FilesTestSupport.write
import com.obraren.module_launch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanFileListDetailActivityTest {

    @Test
    fun renamesSharesAndDeletesTheFile() {
        FilesTestSupport.installRoutes()
        val file = write(documents(), "content_report.pdf")
        val intent = Intent(FilesTestSupport.app, ScanFileListDetailActivity::class.java)
            .putExtra("mPath", file.absolutePath).putExtra("mScanType", "pdf")
        val activity = FilesTestSupport.launch(ScanFileListDetailActivity::class.java, intent)
        val title = activity.binding.titleBar.tvTitle
        // The title drops the "content_" prefix and the ".pdf" suffix, so "content_report.pdf"
        // shows as "report".
        assertEquals("report", title.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvEdit.visibility)
        assertEquals(View.GONE, activity.binding.tvTranslate.visibility)

        // Rename through the dialog keeps the "content_" prefix and the suffix.
        title.performClick()
        idle()
        // The idle() above lets the dialog's fragment transaction commit, so the dialog can then
        // be found by its tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") as DialogFragment
        val name = dialog.requireView().findViewById<EditText>(R.id.et_tip)!!
        assertEquals("report", name.text.toString())
        name.setText("summary")
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        // Typing "summary" into the dialog turns the file into "content_summary.pdf" in the same
        // folder.
        val renamed = File(documents(), "content_summary.pdf")
        assertTrue(renamed.exists())
        assertEquals("summary", title.text.toString())
        assertEquals("修改成功", lastToast())

        // Share offers the renamed file through the FileProvider, as a PDF.
        activity.binding.tvShare.performClick()
        // nextStarted gives the intent the activity started last. The share is wrapped in a
        // chooser whose EXTRA_INTENT holds the real send intent.
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.liquid.capabl.provider", uri.authority)
        // The shared URI names the renamed file, so sharing reads the file's current name, not the
        // path from the launch intent.
        assertTrue(uri.path!!.endsWith("content_summary.pdf"))

        // Delete removes the file from disk and finishes the screen.
        activity.binding.tvDelete.performClick()
        assertFalse(renamed.exists())
        assertTrue(activity.isFinishing)
    }
}
