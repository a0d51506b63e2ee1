/*
 * Holds an order's money totals, read from JSON by Gson and passed between Android components as a
 * Parcelable; note that total reads the key totalWithTaxesAmt, separate from totalAmt.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class OrderSummaryDto(

    @SerializedName("subTotalAmt") val subTotalAmt: PriceDto?,
    @SerializedName("taxLines") val taxLines: List<TaxDto>,
    @SerializedName("totalWithTaxesAmt") val total: PriceDto?,
    @SerializedName("shippingFees") val shippingFees: PriceDto?,
    @SerializedName("totalTaxAmt") val totalTaxAmt: PriceDto?,
    @SerializedName("totalAmt") val totalAmt:  PriceDto?,
    @SerializedName("totalSavingAmt") val totalSavingAmt: PriceDto?,
    @SerializedName("totalDiscount") val totalDiscount: PriceDto?,
    @SerializedName("totalRebateAmt") val totalRebateAmt: PriceDto?,
    @SerializedName("totalEcoFees") val totalEcoFees: Double
) : Parcelable {
    /**
     * Gson can build through this no-arg constructor, so keys missing from the JSON keep these
     * defaults: nulls, an empty tax list and 0.0 eco fees.
     */
    constructor() : this(null, emptyList(), null, null, null, null, null, null, null, 0.0)
}
