/*
 * Holds a home address and flattens it to and from an Android Parcel. Its seven fields match the
 * first seven of BillingAddress, without the contact name or default flag.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomeAddress(
    val address1: String,
    val address2: String?,
    val city: String,
    val provinceCode: String,
    val countryCode: String,
    val postalCode: String,
    val phone: String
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
    }

    companion object CREATOR : Parcelable.Creator<HomeAddress> {
        override fun createFromParcel(parcel: Parcel): HomeAddress {
            // Fields are read in the order writeToParcel wrote them, since a Parcel keeps values
            // by position. address2 is the only field read without !!, so a null in any other slot
            // throws.
            return HomeAddress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<HomeAddress?> {
            return arrayOfNulls(size)
        }
    }
}
