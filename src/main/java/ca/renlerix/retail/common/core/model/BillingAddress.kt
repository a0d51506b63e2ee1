package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A billing address.
 *
 * @property address1 the address1
 * @property address2 the address2, may be null
 * @property city the city
 * @property provinceCode the province code
 * @property countryCode the country code
 * @property postalCode the ZIP or postal code
 * @property phone the phone number
 * @property firstName the billing person first name
 * @property lastName the billing person last name
 * @property defaultAddress true if its the default address
 *
 */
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
    val defaultAddress: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcel keeps no field names, so this write order must match the read order in CREATOR.
     * defaultAddress is stored as an int: 1 for true, 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(provinceCode)
        dest.writeString(countryCode)
        dest.writeString(postalCode)
        dest.writeString(phone)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt((if (defaultAddress) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAddress> = object : Parcelable.Creator<BillingAddress> {
            // Every readString() except address2 is forced non-null, so a null in any other string
            // field throws here.
            override fun createFromParcel(source: Parcel): BillingAddress = BillingAddress(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<BillingAddress?> = arrayOfNulls(size)
        }
    }
}
