/*
 * Describes the point of service an order is delivered to: its address, opening hours, names, URL
 * and curbside fee, filled by Gson and sent between components as a Parcelable. The nested address
 * and opening hours are written inline after a 1/0 presence flag and rebuilt through their own
 * creators. Because of this, the read order in the constructor must match writeToParcel field for
 * field.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.data.store.model.OpeningHoursDto
import com.google.gson.annotations.SerializedName

data class DeliveryPointOfServiceDto (

	@SerializedName("address") val address : BillingAddressDto?,
	@SerializedName("description") val description : String?,
	@SerializedName("displayName") val displayName : String,
	@SerializedName("name") val name : String?,
	@SerializedName("openingHours") val openingHours : OpeningHoursDto?,
	@SerializedName("url") val url : String?,
	@SerializedName("curbsideFee") val curbsideFee : Int,
) : Parcelable {
    /**
     * displayName is non-null, so its read uses !!, which throws if the Parcel holds null at that
     * position. Address and opening hours each read their flag first, and only a nonzero flag lets
     * their creator consume data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BillingAddressDto.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else OpeningHoursDto.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means there is no address; flag 1 means BillingAddressDto's fields follow
        // directly.
        if (address == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeString(name)
        if (openingHours == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            openingHours.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        // The curbside fee is the last value written, and the constructor reads it back with
        // readInt after url.
        parcel.writeInt(curbsideFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPointOfServiceDto> {
        override fun createFromParcel(parcel: Parcel): DeliveryPointOfServiceDto {
            return DeliveryPointOfServiceDto(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPointOfServiceDto?> {
            return arrayOfNulls(size)
        }
    }
}
