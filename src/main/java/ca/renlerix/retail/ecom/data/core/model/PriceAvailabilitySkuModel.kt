/*
 * Gson model that carries a single SKU code, read from the JSON key "code".
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PriceAvailabilitySkuModel(

    @SerializedName("code")
    val code: String
)
