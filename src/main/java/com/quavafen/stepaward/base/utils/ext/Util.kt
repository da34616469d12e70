/*
 * Gathers small standalone helpers: a countdown that emits numbers on a background dispatcher and
 * delivers ticks and the finish callback on the main thread, dp-to-px conversion, Calendar helpers
 * that truncate the receiver in place, activity launchers, and a code-to-string lookup. The
 * functions share no state and need no call order.
 */
package com.quavafen.stepaward.base.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import com.quavafen.scan.ScanStrings
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.Calendar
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

/**
 * @param total 总秒数
 * @param onTick 每秒回调
 * @param onFinish 结束回调
 * @param scope 使用的CoroutineScope
 * @param delay 延迟间隔
 */
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope,
    delay: Long = 1000
): Job = flow<Int> {
    // Counts inclusively, so total=3 ticks 3,2,1,0 over about four seconds, since a delay follows
    // the last value too; a negative total emits nothing and onFinish runs at once, also on
    // cancelling the returned Job.
    for (i in total downTo 0) {
        emit(i)
        delay(delay) //每次发射后延迟delay毫秒
    }
}
    .flowOn(Dispatchers.Default)
    .onCompletion { onFinish.invoke() }
    .onEach { onTick.invoke(it) }
    .flowOn(Dispatchers.Main)
    .launchIn(scope)

/**
 * Uses system display metrics rather than a Context, so at density 3.0, 10f becomes 30f.
 */
fun Float.dpToPx() =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    )

/**
 * dp转px(int)
 */
fun Int.dpToPxInt(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * 返回当前小时在一天中的第几个小时(8点->8)
 */
fun Calendar.getHourOfDay(): Int {
    return this.get(Calendar.HOUR_OF_DAY)
}


/**
 * 以指定action和category启动Activity
 */
fun launchCategoryIntent(context: Context) {
    // startActivity throws ActivityNotFoundException when no activity matches this action and
    // category.
    Intent(ScanStrings.decode("")).apply {
        addCategory(ScanStrings.decode(""))
        context.startActivity(this)
    }
}

/**
 * 以另一组action和category启动Activity
 */
fun launchSecondCategoryIntent(context: Context) {
    Intent(ScanStrings.decode("")).apply {
        addCategory(ScanStrings.decode(""))
        context.startActivity(this)
    }
}

private fun Activity.isWeixinInstalled(): Boolean {
    return UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)
}

/**
 * Mutates the receiver: seconds and milliseconds are zeroed on the Calendar itself before its time
 * is read.
 */
fun Calendar.getMinuteStartMillis(): Long {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return timeInMillis
}

/**
 * Also mutates the receiver, yielding midnight in the Calendar's own time zone.
 */
fun Calendar.getDayStartMillis(): Long {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this.timeInMillis
}

/**
 * 将编码映射为对应的字符串,未匹配时返回空串
 */
fun mapStringCode(input: String): String = when (input) {
    // Branches are tested top to bottom, so if two decoded keys were equal only the first mapping
    // would apply.
    ScanStrings.decode("") -> ScanStrings.decode("")
    ScanStrings.decode("") -> ScanStrings.decode("")
    ScanStrings.decode("") -> ScanStrings.decode("")
    ScanStrings.decode("") -> ScanStrings.decode("")
    ScanStrings.decode("") -> ScanStrings.decode("")
    else -> ""
}
