/*
 * Posts the WeChat identity and profile to the backend from a worker thread and hands the outcome
 * to the success or fail callback. All calls share that one thread, so two logins never overlap
 * and they finish in call order.
 */
package unnamed

import com.google.gson.Gson
import com.pay.wechat.bean.UserInfo
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Signs the WeChat user in with the backend. Answers arrive on a background thread.
 */
object WeChatLoginModel {

    /**
     * One thread only, so each login waits until the one before it has finished.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * POST /api/wechat/login with the WeChat ids and profile: {"code":0,"data":{user}} gives the
     * user with the app's token; any other code, or no answer, goes to fail with its message.
     */
    @JvmStatic
    fun weChatLogin(
        unionId: String,
        uid: String,
        iconUrl: String,
        nickName: String,
        success: (UserInfo) -> Unit,
        fail: (String) -> Unit
    ) {
        executor.execute {
            val body = JSONObject().put("unionId", unionId).put("uid", uid)
                .put("iconUrl", iconUrl).put("nickName", nickName)
            // A failed request and a reply that isn't JSON both land here: fail gets the
            // exception's text, and return@execute ends the task so the code check below never
            // runs.
            val answer = try {
                JSONObject(MemberApi.post("/api/wechat/login", body))
            } catch (e: Exception) {
                fail(e.toString())
                return@execute
            }
            // optInt falls back to -1 when the reply has no code, so such a reply goes to fail
            // like any nonzero code.
            if (answer.optInt("code", -1) == 0) {
                success(Gson().fromJson(answer.optJSONObject("data").toString(), UserInfo::class.java))
            } else {
                fail(answer.optString("msg"))
            }
        }
    }
}
