/*
 * Carries one order entry, read by Gson from the "entry" field, across parcels by handing both
 * writing and reading to OrderEntryDto, so the parcel holds only the entry's own data with nothing
 * around it.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CartModificationDto(
    @SerializedName("entry")
    private val entry: OrderEntryDto
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartModificationDto> {
        override fun createFromParcel(parcel: Parcel): CartModificationDto {
            // Fetches OrderEntryDto's creator and reads the entry from the current position,
            // mirroring entry.writeToParcel.
            val entry = parcelableCreator<OrderEntryDto>().createFromParcel(parcel)
            return CartModificationDto(entry)
        }

        override fun newArray(size: Int): Array<CartModificationDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        entry.writeToParcel(dest, flags)
    }
}
