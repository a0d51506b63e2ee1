/*
 * Middle link of the product details chain, holding the optional tireWarrantyAdvantage object from
 * the JSON.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ResourcesPropsDto(
    @SerializedName("tireWarrantyAdvantage")
    val tireWarrantyAdvantage: TireWarrantyAdvantageDto?
)
