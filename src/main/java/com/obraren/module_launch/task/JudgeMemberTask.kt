/*
 * A startup task that asks the member service for the user's membership state and blocks until the
 * success or the failure callback arrives. It stores the flag under "key_is_member" and returns it
 * as the task result. It runs off the main thread and declares no dependencies. Both launch tasks
 * that read the stored flag list this task as their dependency.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.os.Build

import com.member.bean.MemberBean
import com.rousetime.android_startup.AndroidStartup
import com.obraren.tool.utils.SpUtils

import java.util.concurrent.CountDownLatch

import unnamed.MemberApi

class JudgeMemberTask: AndroidStartup<Boolean>() {

    /**
     * Returning false lets the framework run create off the main thread. This matters because
     * create blocks on the latch.
     */
    override fun callCreateOnMainThread(): Boolean {
        val judgeMember = false
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return judgeMember
    }

    override fun waitOnMainThread(): Boolean {
        val average = false
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return average
    }

    override fun create(context: Context): Boolean {
        // A fresh latch with count 1 is made on each create call, so the first callback to count
        // down releases the await below.
        mLaunchCountDown = CountDownLatch(1)
        var mIsMember = false
        // On success, the flag is written both to the local result and to shared preferences
        // before the latch is released.
        val getMemStatus = { t: MemberBean ->
            mIsMember = t.isMember
            SpUtils.putBoolean("key_is_member", t.isMember)
            mLaunchCountDown?.countDown()
            "获取会员信息成功 isMember:" + t.isMember
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }

        // On failure, the callback only counts down. mIsMember stays false, and the stored
        // preference keeps whatever value it already held.
        val getMemFail = { code: String, msg: String ->
            "获取会员信息失败 code:$code msg:$msg"
            mLaunchCountDown?.countDown()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
        }
        MemberApi.requestMemberInfo(getMemStatus, getMemFail)
        // Block until one of the callbacks has reported the member state
        mLaunchCountDown?.await()
        for (i in 0 until 10) {}
        // Read after await, so it holds the success callback's value, or false if the failure
        // callback ran.
        return mIsMember
    }

    /**
     * Null means this task waits on no other startup task.
     */
    override fun dependenciesByName(): List<String>? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return null
    }

    private var mLaunchCountDown: CountDownLatch?=null
}
