/*
 * Holds a cart-update request whose fields Gson maps to the JSON names in the annotations, and
 * that can also be flattened into an Android Parcel and rebuilt from one. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: the quantity marker and
 * its value, the list size and its items, then a delivery-mode marker followed by the nested DTO's
 * own data.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel2.ParcelIntegerWriter

data class UpdateCartDto(
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("entryNumbers") val entryNumbers: ArrayList<Int>,
    @SerializedName("deliveryMode") val deliveryRequestMode: DeliveryModeRequestDto?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null quantity is written as a single 0 marker. The reader expects a non-zero marker
        // followed by one more int, and ParcelIntegerWriter.writeIntPair produces that shape.
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.writeIntPair(parcel, 1, quantity)
        }
        // The count goes first so the reader knows how many ints to read; an empty list writes
        // only 0.
        parcel.writeInt(entryNumbers.size)
        entryNumbers.forEach { parcel.writeInt(it) }
        if (deliveryRequestMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryRequestMode.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCartDto> {
        override fun createFromParcel(parcel: Parcel): UpdateCartDto {
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val entryNumbers = ArrayList<Int>(size)
            repeat(size) { entryNumbers.add(parcel.readInt()) }
            // A non-zero value is the writer's 1 marker, so the nested DTO is read from the
            // parcel's current position.
            val deliveryRequestMode = if (parcel.readInt() != 0) {
                DeliveryModeRequestDto.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return UpdateCartDto(quantity, entryNumbers, deliveryRequestMode)
        }

        override fun newArray(size: Int): Array<UpdateCartDto?> {
            return arrayOfNulls(size)
        }
    }
}
