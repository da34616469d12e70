/*
 * Passes both callbacks to MemberApi.requestMemberInfo wrapped in posts to a main-looper Handler,
 * so checkMember may be called from any thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.member.bean.MemberBean

/**
 * Asks the backend for the member status and answers on the main thread, for screens.
 */
object MemberChecker {
    fun checkMember(success: (MemberBean) -> Unit, fail: (String, String) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        MemberApi.requestMemberInfo({ main.post { success(it) } }, { code, msg -> main.post { fail(code, msg) } })
    }
}
