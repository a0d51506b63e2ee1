/*
 * Holds a cancellation's reason, notes and per-line entries, keyed for JSON through Gson's
 * SerializedName and passed across a Parcel. The parcel layout puts the entry count and entries
 * first and the two strings after, which differs from the constructor order. For that reason
 * createFromParcel reads into locals and then calls the constructor with reason, notes and list.
 */
package ca.renlerix.retail.ecom.domain.orders.cancel.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that gives empty
 * strings and an empty list.
 */
class OrderCancellation(
    @SerializedName("reason")
    private val reason: String = "",
    @SerializedName("notes")
    private val notes: String = "",
    @SerializedName("entries")
    private val entries: List<OrderCancellationEntry> = listOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderCancellation> {
        override fun createFromParcel(parcel: Parcel): OrderCancellation {
            val size = parcel.readInt()
            val list = ArrayList<OrderCancellationEntry>(size)
            for (i in 0 until size) {
                list.add(OrderCancellationEntry.CREATOR.createFromParcel(parcel))
            }
            // The strings are read only after all entries, because writeToParcel writes them last,
            // and reading them first would misalign every later value.
            val reason = parcel.readString()!!
            val notes = parcel.readString()!!
            return OrderCancellation(reason, notes, list)
        }

        override fun newArray(size: Int): Array<OrderCancellation?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderCancellation) return false

        if (entries != other.entries) return false
        if (reason != other.reason) return false
        if (notes != other.notes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entries.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + notes.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderCancellation(entries=$entries, reason=$reason, notes=$notes)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size prefix, then each entry
        dest.writeInt(entries.size)
        for (entry in entries) {
            entry.writeToParcel(dest, flags)
        }
        dest.writeString(reason)
        dest.writeString(notes)
    }
}
