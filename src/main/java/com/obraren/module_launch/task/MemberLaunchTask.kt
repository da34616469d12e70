/*
 * A launch task for members. After JudgeMemberTask finishes, it reads the stored member flag. If
 * the flag is set, it routes to the main page through ARouter and finishes the launching activity;
 * otherwise it does nothing. The activity is held through a WeakReference, so this task does not
 * keep it alive.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.util.PrefsHelper
import com.rousetime.android_startup.AndroidStartup

import java.lang.ref.WeakReference

class MemberLaunchTask(private val mWeakActivity: WeakReference<AppCompatActivity?>) : AndroidStartup<Void>() {

    override fun callCreateOnMainThread(): Boolean {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        return false
    }

    override fun waitOnMainThread(): Boolean {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        val average = false
        return average
    }

    /**
     * Reads the flag that JudgeMemberTask wrote to preferences rather than that task's return
     * value. Only the dependency declared below makes sure the write happens first.
     */
    override fun create(context: Context): Void? {
        val isMembers = PrefsHelper.getBoolean("key_is_member")
        memberTask(isMembers)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return null
    }

    /**
     * Dependencies are matched by name, so this string must equal JudgeMemberTask's fully
     * qualified class name. If that class is renamed or moved, the ordering is lost.
     */
    override fun dependenciesByName(): List<String> {
        val list = listOf("com.obraren.module_launch.task.JudgeMemberTask")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return list
    }

    private fun memberTask(isMember: Boolean) {
        if (!isMember) {
            val st = "是否会员：$isMember, 会员任务不执行"
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        } else {
            val st1 = "是否会员：$isMember, 执行会员任务"
            // Navigation does not depend on the activity. If the weak reference has been cleared,
            // the main page still opens and only the finish is skipped.
            ARouter.getInstance().build("/main/MainPage").navigation()
            val activity = mWeakActivity.get()
            activity?.finish()
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }
    }

}
