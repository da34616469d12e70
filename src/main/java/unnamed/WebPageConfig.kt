/*
 * One shared instance builds page addresses by appending fixed paths to WebConfig's base URL at
 * call time.
 */
package unnamed

/**
 * Addresses of the backend's web pages.
 */
class WebPageConfig private constructor() {

    fun memberPageUrl(): String = WebConfig.getBaseUrl() + "/page/member"

    companion object {
        @JvmStatic
        val instance = WebPageConfig()
    }
}
