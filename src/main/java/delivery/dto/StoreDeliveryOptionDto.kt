/*
 * Gson model of one store's delivery options: the store id, an eligibility flag, option names and
 * support types, each null when absent from the JSON.
 */
package delivery.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StoreDeliveryOptionDto(
    @SerializedName("storeId") @Expose private var storeId: String? = null,
    @SerializedName("storeEligibleForDelivery") @Expose var storeEligibleForDelivery: Boolean? = null,
    @SerializedName("deliveryOptions") @Expose private var deliveryOptions: List<String>? = null,
    @SerializedName("storeSupportTypes") @Expose var storeSupportTypes: List<String>? = null,
)
