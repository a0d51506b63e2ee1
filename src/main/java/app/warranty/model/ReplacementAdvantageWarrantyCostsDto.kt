/*
 * Gson DTO for tooltip texts, a starting price kept as a String, and a list of
 * WarrantyPriceRangeDto entries; any field absent from the JSON stays null.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReplacementAdvantageWarrantyCostsDto(
    @SerializedName("tooltipHeader")
    val tooltipHeader: String?,
    @SerializedName("tooltipText")
    val tooltipText: String?,
    @SerializedName("replacementWarrantyStartingPrice")
    val replacementWarrantyStartingPrice: String?,
    @SerializedName("warrantyPriceRanges")
    val warrantyPriceRanges: List<WarrantyPriceRangeDto>?
)
