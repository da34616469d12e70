/*
 * Static checks that Java reaches through JvmStatic. Several share one answer: isTestMode follows
 * isDebug, and isRestricted, shouldSkipAd and check all follow isAuditing, so all of them are
 * false here. isNatural is true only for a null or empty channel.
 */
package unnamed

import android.annotation.SuppressLint
import android.provider.Settings
import com.obraren.tool.utils.DebugUtils
import com.tools.base.utils.ChannelUtils
import com.tools.base.utils.ContextHolder

/**
 * What the app knows of the install it runs in: its channel, debug build, and the review and
 * risk states, which this build has no source for and so reports as a normal user's install.
 */
object EnvironmentChecker {

    /**
     * A getter, so ContextHolder is asked on every use rather than once.
     */
    private val context get() = ContextHolder.getInstance().getContext()

    @JvmStatic
    fun getChannel(): String? = ChannelUtils.getChannel(context)

    @JvmStatic
    fun getActivityChannel(): String? = getChannel()

    @JvmStatic
    fun isDebug(): Boolean = DebugUtils.isDebug()

    @JvmStatic
    fun isTestMode(): Boolean = isDebug()

    /** The app is under store review. */
    @JvmStatic
    fun isAuditing(): Boolean = false

    /** Installed by the user, not through a promotion channel. */
    @JvmStatic
    fun isNatural(): Boolean = getChannel().isNullOrEmpty()

    @JvmStatic
    fun isAbnormal(): Boolean = false

    @JvmStatic
    fun isRestricted(): Boolean = isAuditing()

    @JvmStatic
    fun shouldSkipAd(): Boolean = isAuditing()

    /** Whether the member page is shown in place of the unlock offer: while under review. */
    @JvmStatic
    fun check(): Boolean = isAuditing()

    /**
     * Suppresses lint's hardware-id warning for reading ANDROID_ID; the value may be null.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getIdentifier(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * The same value as getIdentifier.
     */
    @JvmStatic
    fun getEnvironmentId(): String? = getIdentifier()
}
