package identity

import app.bootstrap.AppSettings
import app.callbacks.ResultCallback
import app.gigya.GigyaClient

/**
 * The identity provider (Gigya). A bank sign-in's session token and secret open the user's
 * session there; the callback then gets the session's refreshed JWT.
 */
class IdpService(private val gigyaClient: GigyaClient) {

    fun fetchUserInfo(sessionToken: String, sessionSecret: String, callback: ResultCallback<String>) {
        gigyaClient.setSession2(sessionSecret, sessionToken, callback)
    }

    /** Whether the IdP sign-in takes the single-sign-on path (no backend token exchange). */
    class FeatureToggle(private val settings: AppSettings) {
        fun isEnabled(): Boolean = settings.isSsoFlowEnabled
    }
}
