/*
 * Nothing is cached: each call reads the property again, so a backend.url set at runtime changes
 * every address built afterwards, such as WebPageConfig's member page.
 */
package unnamed

import com.liquid.capabl.R
import com.tools.base.utils.ContextHolder

/**
 * The one setting that names the app's backend: the system property "backend.url" where a host
 * sets it, otherwise the string resource backend_base_url.
 */
object WebConfig {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("backend.url")
        ?: ContextHolder.getInstance().getContext().getString(R.string.backend_base_url)
}
