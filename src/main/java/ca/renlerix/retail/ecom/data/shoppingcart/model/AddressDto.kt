/*
 * Holds a postal address for the shopping cart, with five nullable text fields filled by Gson, and
 * makes it Parcelable. writeToParcel writes the five strings in declaration order, and CREATOR
 * rebuilds the object by reading five strings in that same order.
 */
package ca.renlerix.retail.ecom.data.shoppingcart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressDto(
    @SerializedName("address1")
    private val address1: String?,
    @SerializedName("address2")
    private val address2: String?,
    @SerializedName("city")
    private val city: String?,
    @SerializedName("province")
    private val province: String?,
    @SerializedName("postalCode")
    private val postalCode: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(postalCode)
    }

    companion object CREATOR : Parcelable.Creator<AddressDto> {
        override fun createFromParcel(parcel: Parcel): AddressDto {
            // Each readString call takes the next value, so the arguments line up with address1
            // through postalCode as they were written.
            return with(parcel) {
                AddressDto(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<AddressDto?> = arrayOfNulls(size)
    }
}
