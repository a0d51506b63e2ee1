/*
 * Holds five nullable address strings mapped by Gson and parcels them as five consecutive strings.
 * Parcel strings carry null themselves, so no presence flags are needed. The reader relies purely
 * on position, so reordering fields on only one side would swap values such as city and province.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("address1") val address1: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("postalCode") val postalCode: String?
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<AddressDto> {
        override fun createFromParcel(parcel: Parcel) = AddressDto(parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<AddressDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(postalCode)
    }

    override fun describeContents() = 0
}
