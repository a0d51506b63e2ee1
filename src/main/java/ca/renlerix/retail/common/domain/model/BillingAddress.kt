/*
 * Holds a billing address with contact name and a default flag, and flattens it to and from an
 * Android Parcel so it can be passed in a Bundle or Intent. writeToParcel and createFromParcel
 * must handle the ten fields in the same order, because a Parcel stores values by position and not
 * by name.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(
    val address1: String,
    val address2: String?,
    val city: String,
    val provinceCode: String,
    val countryCode: String,
    val postalCode: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val defaultAddress: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(provinceCode)
        parcel.writeString(countryCode)
        parcel.writeString(postalCode)
        parcel.writeString(phone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (defaultAddress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BillingAddress> {
        override fun createFromParcel(parcel: Parcel): BillingAddress {
            // Reads follow the write order exactly. Only address2 may be null; the !! on every
            // other field throws if the parcel holds a null in that slot.
            return BillingAddress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BillingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
