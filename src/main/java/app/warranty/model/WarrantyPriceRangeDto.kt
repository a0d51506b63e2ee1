/*
 * One entry of warrantyPriceRanges, holding a single price range text that is null if absent.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class WarrantyPriceRangeDto(
    @SerializedName("warrantyPriceRangeText")
    val warrantyPriceRangeText: String?
)
