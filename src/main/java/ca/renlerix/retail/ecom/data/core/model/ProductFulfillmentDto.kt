/*
 * Holds a product's fulfillment choices, read from JSON through the SerializedName keys, and
 * writes them to an Android Parcel by hand. writeToParcel writes a 0 or 1 presence flag for each
 * of the four nested objects, followed by that object's own parcel data when present, and then
 * writes the two ETA strings. Creator.createFromParcel reads the same values back in the same
 * order, so the two methods must stay in step. The companion CREATOR is the static field Android
 * looks up to rebuild instances.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ProductFulfillmentDto(
    @SerializedName("shipToHome")
    val shipToHome: ShipToHomeDto? = null,
    @SerializedName("storePickUp")
    val storePickUp: StorePickupDto? = null,
    @SerializedName("expressDelivery")
    val expressDelivery: ExpressDeliveryDto? = null,
    @SerializedName("availability")
    val availability: ItemAvailabilityDto? = null,
    @SerializedName("minETA")
    val minETA: String? = null,
    @SerializedName("maxETA")
    val maxETA: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag tells the reader whether nested data follows. A 0 is written alone, and a 1 is
        // followed by the nested object's fields.
        if (shipToHome == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shipToHome.writeToParcel(dest, flags)
        }
        if (storePickUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storePickUp.writeToParcel(dest, flags)
        }
        if (expressDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expressDelivery.writeToParcel(dest, flags)
        }
        if (availability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            availability.writeToParcel(dest, flags)
        }
        // writeString accepts null, so the ETAs need no flag of their own.
        dest.writeString(minETA)
        dest.writeString(maxETA)
    }

    class Creator : Parcelable.Creator<ProductFulfillmentDto> {
        override fun createFromParcel(parcel: Parcel): ProductFulfillmentDto {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order.
            // For example, with no shipToHome and a storePickUp present, the reader gets 0 and
            // passes null, then gets 1 and runs the StorePickupDto creator.
            return ProductFulfillmentDto(
                if (parcel.readInt() == 0) null else parcelableCreator<ShipToHomeDto>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<StorePickupDto>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ExpressDeliveryDto>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<ItemAvailabilityDto>().createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductFulfillmentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFulfillmentDto> = Creator()
    }
}
