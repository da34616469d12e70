/*
 * Plain HttpURLConnection calls against WebConfig's base URL, with the stored token as a header.
 * post and get block their caller. requestMemberInfo runs get on a cached pool and calls its
 * callbacks on that pool thread.
 */
package unnamed

import com.google.gson.Gson
import com.member.bean.MemberBean
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The backend's member calls. Answers arrive on a background thread.
 */
object MemberApi {

    /**
     * A cached pool gives each concurrent request its own thread and reuses idle ones.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * GET /api/member/info: {"code":0,"data":{member}}; any other code, or no answer, goes to fail.
     */
    @JvmStatic
    fun requestMemberInfo(success: (MemberBean) -> Unit, fail: (String, String) -> Unit) {
        executor.execute {
            val answer = try {
                JSONObject(get("/api/member/info"))
            } catch (e: Exception) {
                // A network failure or an answer that is not JSON reports code "-1" with the
                // exception text.
                fail("-1", e.toString())
                return@execute
            }
            if (answer.optInt("code", -1) == 0) {
                success(Gson().fromJson(answer.optJSONObject("data").toString(), MemberBean::class.java))
            } else {
                // Example: {"code":401,"msg":"expired"} calls fail("401", "expired"); a missing
                // msg gives an empty string.
                fail(answer.optInt("code", -1).toString(), answer.optString("msg"))
            }
        }
    }

    /** POSTs [body] as JSON to the backend and hands back its answer, on the caller's thread. */
    internal fun post(path: String, body: JSONObject): String {
        val connection = URL(WebConfig.getBaseUrl() + path).openConnection() as HttpURLConnection
        // Five seconds each for connecting and reading; past that the call throws.
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // With no token the header is still sent, with an empty value.
        connection.setRequestProperty("token", com.obraren.tool.network.NetworkConfig.getToken() ?: "")
        try {
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // An HTTP error status makes inputStream throw, so only a success returns a body; both
            // directions use UTF-8.
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs on success and failure alike.
            connection.disconnect()
        }
    }

    /**
     * The same headers and timeouts as post with the default GET method; it blocks the calling
     * thread, so callers keep it off the main thread.
     */
    internal fun get(path: String): String {
        val connection = URL(WebConfig.getBaseUrl() + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        connection.setRequestProperty("token", com.obraren.tool.network.NetworkConfig.getToken() ?: "")
        try {
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
