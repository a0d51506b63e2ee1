package app.geocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A simple class for containing the geometry value of location.
 * @param location A [LocationDto] object containing the location of the Place or address
 */
data class GeometryDto(
    @SerializedName("location") @Expose val location: LocationDto
)
