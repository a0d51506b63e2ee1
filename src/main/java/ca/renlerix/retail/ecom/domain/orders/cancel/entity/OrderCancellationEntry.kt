/*
 * Pairs an entry number with a quantity, serialised for JSON under those two keys and parcelled as
 * two ints in that order.
 */
package ca.renlerix.retail.ecom.domain.orders.cancel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderCancellationEntry(
    @SerializedName("entryNumber")
    private val entryNumber: Int = 0,
    @SerializedName("quantity")
    private val quantity: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderCancellationEntry> {
        override fun createFromParcel(parcel: Parcel): OrderCancellationEntry {
            // Arguments are evaluated left to right, so the first int read becomes entryNumber and
            // the second becomes quantity, matching the write order.
            return OrderCancellationEntry(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderCancellationEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderCancellationEntry) return false

        if (entryNumber != other.entryNumber) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        // For entryNumber 2 and quantity 3 the hash is 31 * 2 + 3 = 65, since an Int hashes to its
        // own value.
        var result = entryNumber.hashCode()
        result = 31 * result + quantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderCancellationEntry(entryNumber=$entryNumber, quantity=$quantity)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(entryNumber)
        dest.writeInt(quantity)
    }
}
