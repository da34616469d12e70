/*
 * Checks the format tools tab. Its tab strip mirrors the tool groups of a nested list, selecting a
 * tab scrolls that group to the top, and tools inside a group open their screens through ARouter.
 * A second test builds ScanFormatAdapter directly and checks the spacer row that lets the last
 * group reach the top even when the content is shorter than the list.
 */
package com.obraren.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.FilesTestSupport
import com.obraren.adapter.ScanFormatAdapter
import com.obraren.bean.ScanFormatBean
import com.obraren.FilesTestSupport.carries
import com.obraren.FilesTestSupport.idle
import com.obraren.FilesTestSupport.nextStarted
import com.obraren.FilesTestSupport.row
import com.obraren.module_launch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanFormatFragmentTest {

    @Test
    fun tabsFollowTheGroupsAndToolsOpenTheirScreens() {
        FilesTestSupport.installRoutes()
        // The format file list route points at its screen.
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas["/scanner/FormatFileListActivity"] = RouteMeta.build(
                RouteType.ACTIVITY, com.image.scanner.FormatFileListActivity::class.java, "/scanner/formatfilelistactivity", "scanner", null, -1, Int.MIN_VALUE)
        })
        val fragment = FilesTestSupport.host(ScanFormatFragment())
        val tabs = fragment.binding.tabLayout
        val list = fragment.binding.toolList
        // There are four tabs, one per tool group, in group order.
        assertEquals(listOf("拍照扫描", "万物识别", "PDF工具", "图片转文档"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The list has five rows: the four groups plus the trailing spacer row that the second
        // test measures.
        assertEquals(5, list.adapter!!.itemCount)

        // Picking a tab brings its group to the top of the list.
        tabs.getTabAt(2)!!.select()
        idle()
        // After tab 2 is selected, the third group's row is the first one visible.
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // In "PDF工具", "生成Word" opens the format file list with its scan type.
        val pdfTools = row(list, 2).findViewById<RecyclerView>(R.id.rv_list)!!
        row(pdfTools, 0).performClick()
        val formatList = nextStarted()!!
        assertEquals(com.image.scanner.FormatFileListActivity::class.java.name, formatList.component!!.className)
        assertEquals("change_word", formatList.getStringExtra("scanType"))

        // In "拍照扫描", "翻译" opens the camera.
        val photoTools = row(list, 0).findViewById<RecyclerView>(R.id.rv_list)!!
        row(photoTools, 3).performClick()
        val camera = nextStarted()!!
        // The camera screen is matched by its class name string.
        assertEquals("com.image.scanner.ScanCameraActivity", camera.component!!.className)
        // carries confirms that the camera intent names the "translate" scan type.
        assertTrue(carries(camera, "translate"))
        // The member tip stays INVISIBLE in this run.
        assertEquals(View.INVISIBLE, fragment.binding.memberTip.visibility)
    }

    @Test
    fun spacerOfAShortListLetsItsLastGroupReachTheTop() {
        // A plain activity is enough, because the adapter only needs a RecyclerView with a
        // LinearLayoutManager.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = ScanFormatAdapter(mutableListOf(ScanFormatBean("拍照扫描", mutableListOf())), false, list)
        idle()
        // The spacer's height is the list height minus the group row's height, so the last group
        // can scroll flush to the top. For example, a list 800 px tall with a 200 px group gets a
        // 600 px spacer.
        assertEquals(list.height - list.getChildAt(0).height, list.getChildAt(1).layoutParams.height)
    }
}
