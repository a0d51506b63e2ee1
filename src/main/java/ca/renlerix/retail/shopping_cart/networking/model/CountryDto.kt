/*
 * Holds a country's ISO code (Gson field "isocode") and name, both optional, and parcels them as
 * two strings, ISO code first. The private Parcel constructor reads them in the same order, so
 * swapping either side would swap the values.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("isocode")
    private val isoCode: String?,

    @SerializedName("name")
    private val name: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        isoCode = parcel.readString(),
        name = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(isoCode)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CountryDto> {
        override fun createFromParcel(parcel: Parcel) = CountryDto(parcel)
        override fun newArray(size: Int): Array<CountryDto?> = arrayOfNulls(size)
    }
}
