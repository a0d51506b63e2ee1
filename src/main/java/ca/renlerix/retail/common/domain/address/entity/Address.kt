/*
 * Holds a customer's postal and contact address and moves it across Android Parcels. writeToParcel
 * writes the fields in declaration order and hands country and province to their own writers.
 * CREATOR reads them back in that same order, so both sides must change together. Only address2
 * may be null; every other string is read with !!, and a missing value there throws.
 */
package ca.renlerix.retail.common.domain.address.entity

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.common.domain.model.Country
import ca.renlerix.retail.common.domain.model.Region

data class Address(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val country: Country,
    val postalCode: String,
    val province: Region,
    val email: String,
    val phone: String,
    val isDefaultAddress: Boolean
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                // Country is rebuilt through its CREATOR, but the province is rebuilt here by
                // calling the Region constructor on three strings in a row, the first non-null and
                // the next two nullable. Region.writeToParcel must emit exactly those three
                // values.
                return Address(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    Country.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    Region(source.readString()!!, source.readString(), source.readString()),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        country.writeToParcel(dest, flags)
        dest.writeString(postalCode)
        province.writeToParcel(dest, flags)
        dest.writeString(email)
        dest.writeString(phone)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (isDefaultAddress) 1 else 0)
    }
}
