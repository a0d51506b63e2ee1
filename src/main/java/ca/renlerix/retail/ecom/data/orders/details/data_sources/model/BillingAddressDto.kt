/*
 * Holds a billing address that Gson fills from JSON, with each field mapped from the key in its
 * SerializedName, and lets it pass between Android components as a Parcelable. A Parcel stores no
 * field names, so writeToParcel and the Parcel constructor must handle all thirteen fields in the
 * same order. CREATOR sends every read through that constructor, and DeliveryPointOfServiceDto
 * reuses CREATOR for its nested address.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.common.data.address.model.CountryDto
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BillingAddressDto (

	@SerializedName("companyName")
	val companyName : String? = null,
	@SerializedName("country")
	val country : CountryDto? = null,
	@SerializedName("district")
	val district : String? = null,
	@SerializedName("firstName")
	val firstName : String? = null,
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("lastName")
	val lastName : String? = null,
	@SerializedName("line1")
	val line1 : String? = null,
	@SerializedName("line2")
	val line2 : String? = null,
	@SerializedName("phone")
	val phone : String? = null,
	@SerializedName("postalCode")
	val postalCode : String? = null,
	@SerializedName("region")
	val region : RegionDto? = null,
	@SerializedName("shippingAddress")
	val shippingAddress : Boolean = false,
	@SerializedName("town")
	val town : String? = null,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. country comes back through
     * readParcelable, which needs a class loader to resolve the class name stored with it. region
     * comes after an int flag: 0 gives null, and any other value makes RegionDto's creator read
     * the region data directly.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readParcelable(BillingAddressDto::class.java.classLoader), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcelableCreator<RegionDto>().createFromParcel(parcel), parcel.readInt() != 0, parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeParcelable(country, flags)
        parcel.writeString(district)
        parcel.writeString(firstName)
        parcel.writeString(id)
        parcel.writeString(lastName)
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(phone)
        parcel.writeString(postalCode)
        // Region is written without a class name, so this 1/0 flag is the only thing that tells
        // the reader whether RegionDto data follows.
        if (region == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, and on reading any nonzero value becomes true.
        parcel.writeInt(if (shippingAddress) 1 else 0)
        parcel.writeString(town)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingAddressDto> {
        override fun createFromParcel(parcel: Parcel): BillingAddressDto {
            return BillingAddressDto(parcel)
        }

        override fun newArray(size: Int): Array<BillingAddressDto?> {
            return arrayOfNulls(size)
        }
    }

}
