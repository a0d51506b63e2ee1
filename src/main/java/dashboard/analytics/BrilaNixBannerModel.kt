/*
 * Immutable holder of one banner's settings: two flags, two strings, an optional no-argument
 * callback and a reference id string.
 */
package dashboard.analytics

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BrilaNixBannerModel(
    val shouldShowLearnMoreCTA: Boolean,
    val ctcBrilaNixPastDue: String,
    val ctcBrilaNixPastDueLearnMore: String,
    val isMultiCardBanner: Boolean,
    val actionName: (()->Unit)?,
    val transientRefIdBanner: String
)
