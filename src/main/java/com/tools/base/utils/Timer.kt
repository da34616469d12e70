/*
 * Runs coroutine countdowns as Flows and checks whether a start time lies within a duration. Both
 * countdowns emit from total down to 0 inclusive, with a delay after each value. They launch in
 * the given scope and return its Job, so cancelling the Job stops the ticks.
 */
package com.tools.base.utils

import androidx.annotation.Keep
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object Timer {

    /**
     * 开启倒计时
     */
    fun launchCountDown(
        total: Long,
        scope: CoroutineScope,
        onTick: ((time: Long) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job = flow {
        // total = 3 emits 3, 2, 1, 0, four ticks, then waits one more second before completing. A
        // negative total emits nothing.
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart {
            onStart?.invoke()
        }.onCompletion {
            onFinish?.invoke()
        }.onEach {
            onTick?.invoke(it)
        }.launchIn(scope)


    /**
     * 协程倒计时
     * @param total 倒计时起始值
     * @param onTick 倒计时回调
     * @param onFinish  倒计时完成回调
     * @param scope 协程作用域 默认 GlobalScope
     * @param delayMillis 每次回调的间隔 毫秒
     * 异步转主线程
     */
    @JvmOverloads
    @Keep
    fun countDownCoroutines(
        total: Long,
        onTick: ((Long) -> Unit),
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope,
        delayMillis: Long = 1L,
    ): Job = flow {
        for (i in total downTo 0) {
            emit(i)
            delay(delayMillis)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion {
            onFinish.invoke()
        }
        .onEach {
            onTick.invoke(it)
        }
        .flowOn(Dispatchers.Main).launchIn(scope)

    /**
     * 根据当前的时间差，判断 startTime 时间是否在最新的 time 时间内
     */

    fun isWithinDuration(startTime: Long, newTimeMill: Long): Boolean =
        isWithinDurationAt(startTime, TimeUtils.getNowMills(), newTimeMill)


    fun isWithinDurationAt(
        startTime: Long,
        currentTimeMills: Long,
        newTimeMill: Long
    ): Boolean {
        // start 1000, now 4000, limit 5000: gap 3000 < 5000 gives true. A start time in the future
        // yields a negative gap and also gives true.
        val timeGap = (currentTimeMills - startTime)
        "当前的时间差 ${(timeGap)}"
        return (timeGap) < newTimeMill
    }
}
