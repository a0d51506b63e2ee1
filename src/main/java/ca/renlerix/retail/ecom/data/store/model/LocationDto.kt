/*
 * Describes a place by name and ISO codes, filled by Gson and passed as a Parcelable. Its four
 * nullable strings are written in declaration order and read back by CREATOR in that same order,
 * so both methods must change together. provinceCode derives a subdivision part from isoCode.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson accepts either the alternate key or the main key when reading but writes only the main one,
 * so isoCode is serialized as "isocode".
 */
data class LocationDto(
        val name: String? = null,
        @SerializedName(value = "isocode", alternate = ["isoCode"]) val isoCode: String? = null,
        val countryIso: String? = null,
        @SerializedName(value = "isocodeShort", alternate = ["code"]) val isoCodeShort: String? = null
) : Parcelable {

    /**
     * Text after the last "-" of isoCode, e.g. "CA-ON" gives "ON". Without a dash it is the
     * whole code, and a null isoCode gives "".
     */
    val provinceCode: String
        get() {
            return isoCode
                    ?.split("-")
                    ?.last() ?: ""
        }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(isoCode)
            writeString(countryIso)
            writeString(isoCodeShort)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationDto> {
        override fun createFromParcel(parcel: Parcel): LocationDto {

            return LocationDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(array: Int) = arrayOfNulls<LocationDto>(array)
    }
}
