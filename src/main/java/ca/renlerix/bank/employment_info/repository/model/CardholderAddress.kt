/*
 * Models a cardholder address: postal fields, an override flag, a monthly rent or mortgage amount,
 * a home type and an optional second set of civic address fields, each mapped to a Gson key.
 * writeToParcel writes the sixteen values in declaration order, and CREATOR reads them back in
 * that same order, so the two lists must change together.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardholderAddress(
    @SerializedName("type")
    val type: String,

    @SerializedName("line1")
    val line1: String,

    @SerializedName("line2")
    val line2: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("provinceCode")
    val provinceCode: String,

    @SerializedName("countryCode")
    val countryCode: String,

    @SerializedName("postalCode")
    val postalCode: String,

    @SerializedName("override")
    val isOverride: Boolean,

    @SerializedName("monthlyRentMortgage")
    val monthlyRentMortgage: Double,

    @SerializedName("homeType")
    val homeType: String,

    @SerializedName("civicLine1")
    val civicLine1: String?,

    @SerializedName("civicLine2")
    val civicLine2: String?,

    @SerializedName("civicCity")
    val civicCity: String?,

    @SerializedName("civicProvinceCode")
    val civicProvinceCode: String?,

    @SerializedName("civicCountryCode")
    val civicCountryCode: String?,

    @SerializedName("civicPostalCode")
    val civicPostalCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardholderAddress> =
            object : Parcelable.Creator<CardholderAddress> {

                // Seven non-null strings come first. They are followed by an Int turned into a
                // Boolean, where any nonzero value is true, then a Double, then homeType, then the
                // six nullable civic strings. Reading one value out of place shifts every later
                // field.
                override fun createFromParcel(parcel: Parcel): CardholderAddress {
                    return CardholderAddress(
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String,
                        (parcel.readInt() != 0),
                        parcel.readDouble(),
                        parcel.readString() as String,
                        parcel.readString() as String?,
                        parcel.readString() as String?,
                        parcel.readString() as String?,
                        parcel.readString() as String?,
                        parcel.readString() as String?,
                        parcel.readString() as String?
                    )
                }

                override fun newArray(size: Int): Array<CardholderAddress?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(city)
        dest.writeString(provinceCode)
        dest.writeString(countryCode)
        dest.writeString(postalCode)
        // The flag is stored as an Int, 1 for true and 0 for false, which matches the nonzero test
        // in createFromParcel.
        dest.writeInt(if (isOverride) 1 else 0)
        dest.writeDouble(monthlyRentMortgage)
        dest.writeString(homeType)
        // The civic fields may be null. writeString accepts null, and the String? casts on read
        // keep it.
        dest.writeString(civicLine1)
        dest.writeString(civicLine2)
        dest.writeString(civicCity)
        dest.writeString(civicProvinceCode)
        dest.writeString(civicCountryCode)
        dest.writeString(civicPostalCode)
    }
}
