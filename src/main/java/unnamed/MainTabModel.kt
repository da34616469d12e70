/*
 * Runs requests on one background thread shared by all instances, so tab requests go one at a
 * time, then posts the outcome to a main-looper Handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.quavafen.scan.module.main.bean.MainTabBean
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Loads the main screen's tab list from the backend (GET /api/main/tabs) and answers on the main
 * thread: success with the tabs, fail when there is no answer or an error code.
 */
class MainTabModel {

    fun requestTabs(success: (List<MainTabBean>?) -> Unit, fail: () -> Unit) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val tabs = try {
                val answer = JSONObject(MemberApi.get("/api/main/tabs"))
                // A missing code reads as -1, so only an explicit 0 reaches parsing;
                // {"code":0,"data":[...]} gives the list.
                if (answer.optInt("code", -1) != 0) null
                else Gson().fromJson(answer.optJSONArray("data").toString(), Array<MainTabBean>::class.java).toList()
            } catch (e: Exception) {
                // Network errors, answers that are not JSON and parse failures all end in fail.
                null
            }
            main.post { if (tabs != null) success(tabs) else fail() }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
