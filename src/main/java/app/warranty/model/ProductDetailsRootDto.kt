/*
 * Root Gson mapping whose data leads through resourcesProps to TireWarrantyAdvantageDto; type
 * reads the ":type" key.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProductDetailsRootDto(
    @SerializedName("data")
    val `data`: ProductDetailsDataDto?,
    @SerializedName(":type")
    val type: String?
)
