/*
 * Wraps nullable custom-fields data and an image list; without @Expose, a Gson that excludes
 * unexposed fields leaves both null.
 */
package app.vehicle.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VehicleImagesDto(
    @SerializedName("custom-fields")
    private val customFields: CustomFieldsDto?,
    @SerializedName("images")
    private val images: List<VehicleImageDto>?
)
