/*
 * Top-level geocoding response that holds the JSON "results" array.
 */
package app.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeocodeResultDto(
    @SerializedName("results") @Expose val result: List<GeocodeDto>
)
