/*
 * Gson model for a delivery-options response: the per-store options plus a flag for whether the
 * SKU can be delivered. Both fields stay null when absent from the JSON.
 */
package delivery.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeliveryStoreOptionsDto(
    @SerializedName("storeDeliveryOptions") @Expose private var storeDeliveryOptions: List<StoreDeliveryOptionDto>? = null,
    @SerializedName("skuEligibleForDelivery") @Expose private var skuEligibleForDelivery: Boolean? = null,
)
