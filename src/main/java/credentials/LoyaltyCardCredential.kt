package credentials

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Data class to hold the user related loyalty card credential.
 **/
@Instrumented
data class LoyaltyCardCredential(
    val loyaltyCard: String
)
