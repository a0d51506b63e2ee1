/*
 * Pairs an optional first and last name with a required AddressDto, and parcels the two names as
 * strings followed by the address's own data. CREATOR reads the names in that order and then
 * passes the rest of the parcel to AddressDto's creator.
 */
package ca.renlerix.retail.shopping_cart.networking.model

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

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(firstName)
        writeString(lastName)
        // Written inline with no null marker, so address must be non-null and stay the last item
        // on both sides.
        address.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddressDto> {
        override fun createFromParcel(parcel: Parcel) = DeliveryAddressDto(
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            address = AddressDto.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DeliveryAddressDto?> {
            return arrayOfNulls(size)
        }
    }
}
