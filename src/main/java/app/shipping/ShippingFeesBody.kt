/*
 * Holds a store ID, postal code, SKU and quantity that Gson writes under the fixed JSON keys
 * shown.
 */
package app.shipping

import com.google.gson.annotations.SerializedName

internal data class ShippingFeesBody(
    @SerializedName("selectedStoreId")
    private var selectedStoreId: String,

    @SerializedName("postalCode")
    private var postalCode: String,

    @SerializedName("sku")
    private var sku: String,

    @SerializedName("quantity")
    private var quantity: Int,
)
