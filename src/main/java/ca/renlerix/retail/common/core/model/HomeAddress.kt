package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A home address.
 *
 * @property address1 the address1
 * @property address2 the address2, may be null
 * @property city the city
 * @property provinceCode the province code
 * @property countryCode the country code
 * @property postalCode the ZIP or postal code
 * @property phone the phone number
 */
data class HomeAddress(
    val address1: String,
    val address2: String?,
    val city: String,
    val provinceCode: String,
    val countryCode: String,
    val postalCode: String,
    val phone: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel exactly. The layout differs from BillingAddress, which
     * adds names and a default flag, so one cannot be read as the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(provinceCode)
        dest.writeString(countryCode)
        dest.writeString(postalCode)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeAddress> = object : Parcelable.Creator<HomeAddress> {
            // Only address2 may come back null. Any other null string throws on the !! check.
            override fun createFromParcel(source: Parcel): HomeAddress = HomeAddress(
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<HomeAddress?> = arrayOfNulls(size)
        }
    }
}
