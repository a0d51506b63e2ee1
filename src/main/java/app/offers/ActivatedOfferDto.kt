/*
 * Holds one offer's code, which callers may reassign, and its "activated" value as a nullable
 * string.
 */
package app.offers

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ActivatedOfferDto (
        @SerializedName("offerCode") var offerCode: String? = null,
        @SerializedName("activated") val activated: String? = null
)
