/*
 * JvmStatic lets Java call getPhoneId as a plain static method; the result may be null.
 */
package unnamed

import android.content.Context
import com.xm.ark.adcore.core.AdSdkEntry

/** The device's id as the ad SDK reports it: its device id, else the Android id. */
object DeviceUtils {
    @JvmStatic
    fun getPhoneId(context: Context): String? = AdSdkEntry.resolveDeviceId(context)
}
