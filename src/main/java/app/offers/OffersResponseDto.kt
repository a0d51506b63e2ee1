/*
 * Wraps the "offers" array of OfferSummaryDto, and the list stays null if the key is absent.
 */
package app.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OffersResponseDto {
    @SerializedName("offers") @Expose
    val offers: List<OfferSummaryDto>? = null
}
