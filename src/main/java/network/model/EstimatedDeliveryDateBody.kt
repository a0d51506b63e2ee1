/*
 * Request body with store id, postal code, SKU and quantity. Gson writes each property under its
 * @SerializedName key, even though the properties are private.
 */
package network.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EstimatedDeliveryDateBody(
    @SerializedName(value = "selectedStoreId") private val  selectedStoreId: String,
    @SerializedName(value = "postalCode") private val  postalCode: String,
    @SerializedName(value = "sku") private val sku : String,
    @SerializedName(value = "quantity") private val quantity: Int
)
