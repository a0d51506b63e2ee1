/*
 * Parcelable Gson model of a cart product's fulfillment options: four eligibility flags, an
 * optional deliveryMode string, nested stock quantities and a list of source types.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import ca.renlerix.retail.ecom.data.orders.details.data_sources.model.SourceTypeDto
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class ProductCartFulfillmentDto(

    @SerializedName("orderableFromDC")
    val orderableFromDc: Boolean,
    @SerializedName("isEligibleForExpressDelivery")
    val isEligibleForExpressDelivery: Boolean,
    @SerializedName("isEligibleToPickupFromStore")
    val isEligibleToPickupFromStore: Boolean,
    @SerializedName("isEligibleToShipHome")
    val isEligibleToShipHome: Boolean,
    @SerializedName("deliveryMode")
    val deliveryMode: String?,
    @SerializedName("stockItemAvailability")
    val stockItemAvailability: ProductAvailabilityDto,
    @SerializedName("sourceTypes")
    val sourceTypes: List<SourceTypeDto>
) : Parcelable
