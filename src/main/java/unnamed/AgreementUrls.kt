/*
 * Both are getters, so each read uses the base URL that WebConfig returns at that moment.
 */
package unnamed

/**
 * Addresses of the user agreement and the privacy policy: pages of the backend.
 */
object AgreementUrls {
    val USER_AGREEMENT: String get() = WebConfig.getBaseUrl() + "/page/agreement"

    val PRIVACY_POLICY: String get() = WebConfig.getBaseUrl() + "/page/privacy"
}
