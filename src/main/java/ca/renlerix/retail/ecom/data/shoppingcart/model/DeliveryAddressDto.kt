/*
 * Pairs a recipient's first and last name with an AddressDto for cart delivery and makes the pair
 * Parcelable. The address is written inline after the two names with no presence flag, which
 * relies on address being non-null.
 */
package ca.renlerix.retail.ecom.data.shoppingcart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeliveryAddressDto(
    @SerializedName("firstName")
    private val firstName: String?,
    @SerializedName("lastName")
    private val lastName: String?,
    @SerializedName("address")
    private val address: AddressDto
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        address.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddressDto> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressDto {
            return with(parcel) {
                DeliveryAddressDto(
                    readString(),
                    readString(),
                    AddressDto.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<DeliveryAddressDto?> = arrayOfNulls(size)
    }
}
