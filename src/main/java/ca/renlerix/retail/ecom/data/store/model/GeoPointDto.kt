/*
 * Holds a latitude/longitude pair that Gson fills from JSON and Android passes as a Parcelable,
 * flattened to two doubles.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeoPointDto(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeoPointDto> {

        override fun createFromParcel(parcel: Parcel): GeoPointDto {
            // Kotlin evaluates arguments left to right, so the first double read becomes latitude,
            // which matches the write order.
            return GeoPointDto(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GeoPointDto?> {
            return arrayOfNulls(size)
        }
    }
}
