/*
 * Wraps the mutable, nullable "offers" list of ActivatedOfferDto, which defaults to an empty list.
 */
package app.offers

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ActivatedOffersDto (
        @SerializedName("offers") var offers: List<ActivatedOfferDto>? = emptyList()
)
