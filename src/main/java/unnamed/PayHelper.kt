/*
 * Orders run one at a time on a single background thread through MemberApi.post, and the outcome
 * is posted to a main-looper Handler. refreshAfterOrder goes through MemberManager.fetchMember, so
 * the stored member flag and its event update as well.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.obraren.tool.network.NetworkConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Orders of the member page: placed with the backend, which says whether they are paid.
 */
object PayHelper {

    /** What the page is told of an order. */
    @Keep
    class OrderResult(val orderId: String, val paid: Boolean, val message: String)

    /**
     * One thread, so two orders placed together are sent in turn.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    /** The mark the pages know the user by: the token of the WeChat sign-in, "" before it. */
    @JvmStatic
    fun getMarkId(): String = NetworkConfig.getToken() ?: ""

    /**
     * Asks the share SDK whether the WeChat app is installed.
     */
    @JvmStatic
    fun isWechatInstalled(activity: Activity): Boolean =
        UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)

    /**
     * POST /api/order with the commodity, count and pay mode. A paid order goes to success, an
     * unpaid or refused one to fail; both on the main thread.
     */
    @JvmStatic
    fun placeOrder(
        activity: Activity,
        config: FunctionInnerBuy.OrderConfig,
        payMode: Int,
        success: (OrderResult) -> Unit,
        fail: (OrderResult) -> Unit
    ) {
        executor.execute {
            // With commodityID "vip", count 1 and payMode 2 the body is
            // {"commodityId":"vip","num":1,"payMode":2}.
            val body = JSONObject().put("commodityId", config.commodityID)
                .put("num", config.commodityNum).put("payMode", payMode)
            val result = try {
                val answer = JSONObject(MemberApi.post("/api/order", body))
                val data = answer.optJSONObject("data")
                // Only data.paid decides and code is not read:
                // {"msg":"ok","data":{"orderId":"A1","paid":false}} goes to fail with orderId A1;
                // no data gives "" and false.
                OrderResult(data?.optString("orderId") ?: "", data?.optBoolean("paid") ?: false, answer.optString("msg"))
            } catch (e: Exception) {
                // Timeouts, HTTP errors and answers that are not JSON become an unpaid result
                // carrying the exception text.
                OrderResult("", false, e.toString())
            }
            main.post { if (result.paid) success(result) else fail(result) }
        }
    }

    /** Asks the backend again for the member status after an order. */
    @JvmStatic
    fun refreshAfterOrder(success: (Boolean) -> Unit, fail: () -> Unit) {
        // The callbacks arrive on the main thread after currentMember has been updated.
        MemberManager.instance.fetchMember(success, fail)
    }
}
