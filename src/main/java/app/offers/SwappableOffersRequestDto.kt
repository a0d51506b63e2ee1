/*
 * Wraps a list of SwappableOffersDto under "swappableOffers". As a plain class, not a data class,
 * its equals compares identity.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SwappableOffersRequestDto(
        @SerializedName("swappableOffers") @Expose private val swappableOffers: List<SwappableOffersDto> = emptyList()
)
