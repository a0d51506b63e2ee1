/*
 * Models a payment billing address from JSON, with a nested region and country, and writes it to a
 * Parcel in one fixed order that the creator mirrors step by step. The region goes through
 * writeParcelable, the country is written inline by its own writer, and the nullable
 * shippingAddress uses a presence marker.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.data.store.model.LocationDto

import com.google.gson.annotations.SerializedName

data class PaymentBillingAddressDto(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("line1")
    val line1: String,
    @SerializedName("line2")
    val line2: String?,
    @SerializedName("town")
    val town: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("region")
    val locationDto: LocationDto?,
    @SerializedName("country")
    val countryDto: CountryDto,
    @SerializedName("shippingAddress")
    val shippingAddress: Boolean?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(town)
        dest.writeString(postalCode)
        // writeParcelable records the concrete class along with the data and accepts null, which
        // is why readParcelable needs a class loader on the read side.
        dest.writeParcelable(locationDto, flags)
        // This is written inline with no null marker and no class name, so it must be read back
        // through CountryDto.CREATOR directly.
        countryDto.writeToParcel(dest, flags)
        // A leading 0/1 marks whether the nullable value follows
        if (shippingAddress == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (shippingAddress) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBillingAddressDto> =
            object : Parcelable.Creator<PaymentBillingAddressDto> {
                override fun createFromParcel(parcel: Parcel): PaymentBillingAddressDto =
                    PaymentBillingAddressDto(
                        firstName = parcel.readString()!!,
                        lastName = parcel.readString()!!,
                        line1 = parcel.readString()!!,
                        line2 = parcel.readString(),
                        town = parcel.readString()!!,
                        postalCode = parcel.readString()!!,
                        locationDto = parcel.readParcelable(PaymentBillingAddressDto::class.java.classLoader),
                        countryDto = CountryDto.CREATOR.createFromParcel(parcel),
                        shippingAddress = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<PaymentBillingAddressDto?> = arrayOfNulls(size)
            }
    }
}
