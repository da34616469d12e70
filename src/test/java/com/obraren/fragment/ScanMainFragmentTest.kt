/*
 * Exercises the home tab. The function grid, the Excel shortcut, the banner and the member entry
 * each start an activity, and the grid and shortcut taps are recorded as recent functions that
 * appear once the tab resumes. The recent list is kept by ScanItemRouter, so the first test reads
 * it back after the taps. The second test starts a BackendServer and polls until the member tip
 * shows, because that tip waits on the server's answer.
 */
package com.obraren.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.liquid.capabl.server.BackendServer
import com.obraren.FilesTestSupport
import com.obraren.FilesTestSupport.carries
import com.obraren.FilesTestSupport.idle
import com.obraren.FilesTestSupport.nextStarted
import com.obraren.FilesTestSupport.row
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.FragmentScanMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ScanItemRouter

@RunWith(RobolectricTestRunner::class)
class ScanMainFragmentTest {

    @Test
    fun gridAndHeaderTapsOpenTheCameraAndFillTheRecentList() {
        FilesTestSupport.installRoutes()
        val fragment = FilesTestSupport.host(ScanMainFragment())
        val binding = fragment.binding as FragmentScanMainBinding
        // Before any tap, the recent section is hidden.
        assertEquals(View.GONE, binding.recentlyUseContainer.visibility)
        assertEquals(10, binding.moreFunctionList.adapter!!.itemCount)

        // "文字识别" is the third function of the grid.
        row(binding.moreFunctionList, 2).performClick()
        val camera = nextStarted()!!
        assertEquals("com.image.scanner.ScanCameraActivity", camera.component!!.className)
        assertTrue(carries(camera, "text"))

        binding.scanExcel.performClick()
        assertTrue(carries(nextStarted()!!, "excel"))

        // The banner's first page is file scanning; its tap is not a recent function.
        val pages = binding.banner.viewPager2.getChildAt(0) as RecyclerView
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the row at
        // currentItem is the page on screen.
        row(pages, binding.banner.viewPager2.currentItem).performClick()
        assertTrue(carries(nextStarted()!!, "file"))
        // the module's own banner adapter makes pages that fill the banner
        val page = com.obraren.adapter.ScanMainBannerAdapter(listOf()).onCreateViewHolder(binding.banner.viewPager2, 0).itemView
        // -1 is MATCH_PARENT for both width and height, which ViewPager2 requires of its pages.
        assertEquals(-1 to -1, page.layoutParams.width to page.layoutParams.height)

        binding.memberNum.performClick()
        val member = nextStarted()!!
        assertEquals("com.web.NormalWebViewActivity", member.component!!.className)
        // The member entry opens the web page screen, with an htmlUrl ending in the member path
        // and its entrance parameter.
        assertTrue(member.getStringExtra("htmlUrl")!!.endsWith("/page/member?entrance=我的页-会员入口"))

        // Back on the tab, the recent list shows both, newest first, with the recent-list icons.
        fragment.onPause()
        fragment.onResume()
        idle()
        assertEquals(View.VISIBLE, binding.recentlyUseContainer.visibility)
        val recent = ScanItemRouter.loadRecentItems()
        // Excel was tapped after text, so it comes first, and the banner tap is absent.
        assertEquals(listOf("excel", "text"), recent.map { it.scanType })
        // Recent entries carry the recent-list icons, not the grid's icons.
        assertEquals(R.mipmap.icon_recent_text, recent[1].icon)
        assertEquals(2, binding.recentlyUseList.adapter!!.itemCount)
    }

    @Test
    fun memberTipShowsForANonMember() {
        val server = BackendServer.start()
        try {
            FilesTestSupport.installRoutes()
            val binding = FilesTestSupport.host(ScanMainFragment()).binding as FragmentScanMainBinding
            // Waits up to five seconds, sleeping 20 ms between checks and idling the main looper
            // so posted results get delivered.
            val deadline = System.currentTimeMillis() + 5000
            while (binding.memberTip.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
            assertEquals(View.VISIBLE, binding.memberTip.visibility)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
    }
}
