/*
 * Single geocoding result that wraps the geometry parsed from JSON.
 */
package app.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeocodeDto(
    @SerializedName("geometry") @Expose val geometry: GeometryDto
)
