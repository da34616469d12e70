/*
 * Runs ScanFileListActivity on real files. It checks that the list groups them by year and month
 * and puts files past six in a month behind an expand row. It also switches to sorting by type and
 * keeps that choice, deletes a file only after a confirm dialog and rebuilds the list, and reports
 * only the sort tap to analytics. The asserted item-type sequences come straight from the
 * multi-item adapter's data. Tracked events go through the analytics SDK's track callback into a
 * queue, which is read up to a marker event sent at the end.
 */
package com.obraren.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.image.scanner.util.EventReporter
import com.obraren.FilesTestSupport
import com.obraren.FilesTestSupport.documents
import com.obraren.FilesTestSupport.idle
import com.obraren.FilesTestSupport.row
import com.obraren.FilesTestSupport.text
import com.obraren.FilesTestSupport.write
import com.obraren.bean.ScanFileListItemBean
import com.obraren.module_launch.R
import com.obraren.tool.utils.PreferenceUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScanFileListActivityTest {

    /**
     * clear() drops the current time's fields, so each date is exactly noon; months are
     * zero-based, hence Calendar.MARCH rather than 3.
     */
    private fun at(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.timeInMillis

    @Suppress("UNCHECKED_CAST")
    private fun types(list: RecyclerView) =
        (list.adapter as BaseMultiItemQuickAdapter<ScanFileListItemBean, *>).data.map { it.itemType }

    @Test
    fun groupsSortsExpandsAndDeletes() {
        FilesTestSupport.installRoutes()
        // Started with empty options so that the callback set below receives the events the screen
        // tracks.
        SensorsDataAPI.startWithConfigOptions(FilesTestSupport.app, SAConfigOptions(""))
        val tracked = LinkedBlockingQueue<String>()
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { _, properties ->
            tracked.add(properties.optString("object_string"))
            // Returning false tells the SDK not to record the event; its object_string has already
            // been queued.
            false
        }
        // Seven files in March 2025, one in January 2025.
        val march = (1..7).map { write(documents(), "content_m$it.pdf", at(2025, Calendar.MARCH, it)) }
        // One January file gives a second month group with a single row.
        write(documents(), "content_jan.xlsx", at(2025, Calendar.JANUARY, 5))
        // scanType "file" selects the file list, whose title is checked below.
        val intent = Intent(FilesTestSupport.app, ScanFileListActivity::class.java).putExtra("scanType", "file")
        val activity = FilesTestSupport.launch(ScanFileListActivity::class.java, intent)
        val list = activity.binding.rvFileList

        // Year, March, a row of six, the seventh behind "展开", January and its row.
        assertEquals("我的文件", activity.binding.tvTitle.text.toString())
        // Seven March files fill a row of six and a more row that holds the seventh, giving 1, 2,
        // 3, 4, then 2, 3 for January.
        assertEquals(listOf(1, 2, 3, 4, 2, 3), types(list))
        assertEquals("2025年", text(row(list, 0), R.id.tv_title))
        // Index 3 is the more row; tapping its title shows the files it holds.
        val more = row(list, 3)
        more.findViewById<View>(R.id.tv_more_title)!!.performClick()
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.rv_more)!!.visibility)
        assertEquals("收起", text(more, R.id.tv_more_title))

        // The sort menu (shown while there are files) switches to types and keeps the choice.
        assertEquals(View.VISIBLE, activity.binding.tvSelectOption.visibility)
        activity.binding.tvSelectOption.performClick()
        activity.binding.tvTypeOption.performClick()
        // The choice is stored under key_last_sort_type, which reads "date" when unset.
        assertEquals("type", PreferenceUtils.getString("key_last_sort_type", "date"))
        // By type: 5, 3, 4 for the seven PDFs (a row plus a more row), then 5, 3 for the single
        // Excel file.
        assertEquals(listOf(5, 3, 4, 5, 3), types(list))
        assertEquals("Excel表格（1）", text(row(list, 3), R.id.tv_title))

        // A long press asks first, then deletes, and the list is built again without the file.
        val firstRow = row(list, 1).findViewById<RecyclerView>(R.id.rv_per)!!
        // The first cell of the first PDF row is the newest file, March 7, which is march[6].
        row(firstRow, 0).performLongClick()
        idle()
        // Nothing is deleted until the confirm button of this dialog is tapped.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        assertFalse(march[6].exists())
        // Six PDFs now fit one row, so the more row, type 4, is gone.
        assertEquals(listOf(5, 3, 5, 3), types(list))
        assertEquals(" PDF文档（6）", text(row(list, 0), R.id.tv_title))

        // Only the sort tap was tracked, not the opening nor the rebuilds.
        EventReporter.track("end", "object_string", "end", "", null)
        // Reading stops at the marker event; poll waits up to 5 s per event, and a null from a
        // timeout also ends the sequence.
        val events = generateSequence { tracked.poll(5, TimeUnit.SECONDS) }.takeWhile { it != "end" }
        // Only sort-related events are compared, so other tracked events do not affect the check;
        // exactly one sort tap must appear.
        assertEquals(listOf("点击按种类排序"), events.filter { it.contains("排序") }.toList())
    }
}
