/*
 * Pairs a swappableOfferCode with a targetSwappableOfferCode, both private and nullable, as one
 * entry of SwappableOffersRequestDto.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SwappableOffersDto (
        @SerializedName("swappableOfferCode") @Expose private val swappableOfferCode: String? = null,
        @SerializedName("targetSwappableOfferCode") @Expose private val targetSwappableOfferCode: String? = null
)
