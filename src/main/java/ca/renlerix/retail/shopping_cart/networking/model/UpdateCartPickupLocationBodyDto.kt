/*
 * Holds the request body that sets a cart's pickup store. Gson serializes it under the annotated
 * names, and it is parcelable with a fixed field order: the nested point-of-service data first,
 * then a 0/1 marker for totalEntries, followed by its value when present.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel2.ParcelIntegerWriter

data class UpdateCartPickupLocationBodyDto(
    @SerializedName("deliveryPointOfService") val deliveryPointOfService: DeliveryPointOfServiceDto,
    @SerializedName("totalEntries") val totalEntries: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deliveryPointOfService.writeToParcel(parcel, flags)
        if (totalEntries == null) {
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.writeIntPair(parcel, 1, totalEntries)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCartPickupLocationBodyDto> {
        override fun createFromParcel(parcel: Parcel): UpdateCartPickupLocationBodyDto {
            // Arguments are evaluated left to right, so the point-of-service data is consumed
            // before the totalEntries marker, matching the write order.
            return UpdateCartPickupLocationBodyDto(
                DeliveryPointOfServiceDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpdateCartPickupLocationBodyDto?> {
            return arrayOfNulls(size)
        }
    }
}
