/*
 * Describes a vehicle with six text fields that Gson fills from JSON and that travel between
 * Android components as a Parcelable. They are written and read back in the same field order. The
 * year stays text, and getYearNumeric derives an integer from it on demand.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VehicleInfoDto(
    @SerializedName("body") val body: String?,
    @SerializedName("make") val make: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("options") val options: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("year") val year: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(options)
        dest.writeString(type)
        dest.writeString(year)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns 0 when year is null or not a plain integer: "2019" gives 2019, while "19a" or null
     * give 0, so a missing year and a malformed one look the same.
     */
    fun getYearNumeric(): Int {
        return year?.toIntOrNull() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleInfoDto> {
        override fun createFromParcel(parcel: Parcel) = VehicleInfoDto(parcel)

        override fun newArray(size: Int): Array<VehicleInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
