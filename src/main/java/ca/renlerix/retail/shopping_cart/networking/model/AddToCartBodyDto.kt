/*
 * Carries the list of order entries sent as the add-to-cart request body, with Gson mapping the
 * list to the "orderEntries" key. For Android parceling, it writes the entry count and then hands
 * each entry to the entry type's own writer. The reader follows the same sequence, so both sides
 * must keep the same order.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddToCartBodyDto(
    @SerializedName("orderEntries") val orderEntries: List<AddToCartOrderEntryDto>
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<AddToCartBodyDto> {
        override fun createFromParcel(parcel: Parcel): AddToCartBodyDto {
            // The count read first sizes the list and sets how many entries are read. An empty
            // list round-trips as a zero count with no entries after it.
            val size = parcel.readInt()
            val orderEntries = ArrayList<AddToCartOrderEntryDto>(size)
            repeat(size) { orderEntries.add(AddToCartOrderEntryDto.CREATOR.createFromParcel(parcel)) }
            return AddToCartBodyDto(orderEntries)
        }

        override fun newArray(size: Int) = arrayOfNulls<AddToCartBodyDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Entry count followed by each entry
        parcel.writeInt(orderEntries.size)
        orderEntries.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0
}
