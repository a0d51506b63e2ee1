/*
 * Gson wrapper for a list of extra-hardware results stored under the key "results".
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName

data class ExtraHardwareDto(
    @SerializedName("results")
    val results: List<ExtraHardwareResultDto>
)
