package app.bootstrap

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.storage.ApplicationSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's stored settings under the name the core classes use, with the state the rating prompt
 * follows.
 */
class AppSettings(context: Context, remoteConfig: FirebaseRemoteConfig) : ApplicationSettings(context, remoteConfig) {

    /** The launch count as a flow, starting from the count stored at first use. */
    val launchCount: MutableStateFlow<Int> by lazy {
        MutableStateFlow(preferences.getInt("ca.renlerix.retail.prefs_launch_count", 0))
    }

    /** Whether the rating prompt has been shown; unset until it is. */
    val feedbackPromptShown = MutableLiveData<Boolean>()

    /** Remote flag that lets the JWT carry the loyalty fields (GigyaClient.refreshJwt). */
    val primaryFlag = "featureFlagJwtLoyaltyFields_Android"

    /** The flag consulted instead of [primaryFlag] while [useSecondaryFlag] is set. */
    val secondaryFlag = "featureFlagJwtLoyaltyFieldsSecondary_Android"

    /** A stored override that treats every feature flag as on. */
    fun bypassFeatureFlags(): Boolean = preferences.getBoolean("bypass_feature_flags", false)

    fun useSecondaryFlag(): Boolean = preferences.getBoolean("use_secondary_feature_flag", false)

    /** Whether the JWT carries the UID claim: GigyaClient.refreshJwt asks for it under the same flags. */
    fun usesUidClaim(): Boolean =
        bypassFeatureFlags() || featureFlags.isEnabled(if (useSecondaryFlag()) secondaryFlag else primaryFlag)

    /** The same preferences, under the name the account repository reads. */
    val sharedPreferences get() = preferences

    /** Where the sign-in response's risk-based-authentication flag is kept. */
    val rbaEnabledKey = "ca.renlerix.retail.prefs_rba_enabled"

    val isRbaEnabled: Boolean get() = preferences.getBoolean(rbaEnabledKey, false)

    /** Remote flag: sign-in takes the single-sign-on path (no backend token exchange). */
    val isSsoFlowEnabled: Boolean get() = featureFlags.isEnabled("featureFlagSsoFlow_Android")

    /** Where the bank sign-in response's simplified-SSO flag is kept. */
    @JvmField val simplifiedSsoKey = "ca.renlerix.retail.prefs_simplified_sso_enabled"
}
