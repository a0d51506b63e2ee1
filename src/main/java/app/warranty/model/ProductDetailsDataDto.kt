/*
 * Gson DTO for the data object of ProductDetailsRootDto; resourcesProps is null when absent.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProductDetailsDataDto(
    @SerializedName("resourcesProps")
    val resourcesProps: ResourcesPropsDto?
)
