package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.member.bean.MemberBean
import com.obraren.tool.core.bus.MessageBus
import com.obraren.tool.utils.SpUtils
import com.image.scanner.util.PrefsHelper

/**
 * Holds the member status the backend last answered and tells the screens when it changes.
 */
class MemberManager private constructor() {

    var currentMember: MemberBean? = null
        private set

    /**
     * Asks the backend; success gets whether the user is a member, on the main thread. The answer
     * is kept, stored under "key_is_member" and posted as "event_refresh_is_member".
     */
    fun fetchMember(success: (Boolean) -> Unit, fail: () -> Unit) {
        MemberApi.requestMemberInfo({ member ->
            main.post {
                currentMember = member
                SpUtils.putBoolean("key_is_member", member.isMember)
                MessageBus.post("event_refresh_is_member", member.isMember)
                success(member.isMember)
            }
        }, { _, _ -> main.post { fail() } })
    }

    fun isMember(): Boolean = currentMember?.isMember ?: PrefsHelper.getBoolean("key_is_member")

    fun getBaseUrl(): String = WebConfig.getBaseUrl()

    /** Opens the WeChat sign-in page. */
    fun login(activity: Activity) {
        ARouter.getInstance().build("/account/login").navigation(activity)
    }

    companion object {
        @JvmStatic
        val instance = MemberManager()

        private val main = Handler(Looper.getMainLooper())
    }
}
