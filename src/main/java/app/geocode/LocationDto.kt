/*
 * Latitude and longitude pair; each defaults to 0.0 when omitted from a Kotlin constructor call.
 */
package app.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("lat") @Expose val lat: Double = 0.0,
    @SerializedName("lng") @Expose val lng: Double = 0.0
)
