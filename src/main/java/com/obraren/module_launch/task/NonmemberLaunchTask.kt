/*
 * A launch task for non-members, the counterpart of MemberLaunchTask. After JudgeMemberTask, it
 * reads the same stored flag. When the flag is false, it opens the member web page full screen and
 * finishes the launching activity. A close listener handed to the web activity routes to the main
 * page when that page is dismissed, so non-members reach the main page only after the web page.
 * Members get no action here.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.util.PrefsHelper
import com.rousetime.android_startup.AndroidStartup
import com.web.NormalWebViewActivity
import com.web.WebPageCloseListener

import java.lang.ref.WeakReference

import unnamed.WebPageConfig

class NonmemberLaunchTask(private val mWeakActivity: WeakReference<AppCompatActivity?>) : AndroidStartup<Void>() {

    override fun callCreateOnMainThread(): Boolean {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        return false
    }

    override fun waitOnMainThread(): Boolean {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return false
    }

    /**
     * Reads the same key as MemberLaunchTask, so for any stored value exactly one of the two tasks
     * acts.
     */
    override fun create(context: Context): Void? {
        val isMembers = PrefsHelper.getBoolean("key_is_member")
        nonMemberTask(isMembers)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return null
    }

    override fun dependenciesByName(): List<String> {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return listOf("com.obraren.module_launch.task.JudgeMemberTask")
    }

    private fun nonMemberTask(isMember: Boolean) {
        if (!isMember) {
            val st = "是否会员：$isMember, 执行非会员任务"
            // With the launching screen gone there is nothing to navigate from.
            if (mWeakActivity.get() == null) return

            // The listener is registered before the web activity starts, so it is in place when
            // that page closes.
            NormalWebViewActivity.setCloseListener(MainPageCallback())
            val intent = Intent(mWeakActivity.get(), NormalWebViewActivity::class.java)
            // The entrance query parameter marks the page as opened from the member entry on the
            // "my page" tab.
            intent.putExtra("htmlUrl", WebPageConfig.instance.memberPageUrl() + "?entrance=我的页-会员入口")
            intent.putExtra("showTitle", false)
            intent.putExtra("isFullScreen", true)
            // The weak reference is read again for each use because it may be cleared between
            // calls. A null result skips the start or the finish without error.
            val activity = mWeakActivity.get()
            activity?.startActivity(intent)
            val webActivity = mWeakActivity.get()
            // The launching activity closes right after the web page starts, so pressing back on
            // the web page does not return to it.
            webActivity?.finish()
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        } else {
            val st = "是否会员：$isMember, 非会员任务不执行"
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch")
            }
        }
    }

    // Opens the main page once the web page is closed
    class MainPageCallback : WebPageCloseListener {
        /**
         * Navigation runs only when the web page reports its close, so the main page appears after
         * the member page is dismissed.
         */
        override fun onClose() {
            ARouter.getInstance().build("/main/MainPage").navigation()
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }
    }
}
