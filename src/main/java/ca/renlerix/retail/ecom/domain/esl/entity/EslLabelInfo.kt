/*
 * Describes one label by barcode, item id and display position, parcelled as two strings and an
 * int in that order and compared on all three.
 */
package ca.renlerix.retail.ecom.domain.esl.entity

import android.os.Parcel
import android.os.Parcelable

class EslLabelInfo(val barcode: String, val itemId: String, val displayPosition: Int): Parcelable {
    companion object CREATOR : Parcelable.Creator<EslLabelInfo> {
        override fun createFromParcel(parcel: Parcel): EslLabelInfo {
            // Constructor argument order matches the write order, so a new field must be added to
            // both in the same slot.
            return EslLabelInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<EslLabelInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EslLabelInfo) return false

        if (barcode != other.barcode) return false
        if (itemId != other.itemId) return false
        if (displayPosition != other.displayPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = barcode.hashCode()
        result = 31 * result + itemId.hashCode()
        // The Int position is added as it is, since an Int's own hash is its value, so for example
        // a position of 4 adds 4.
        result = 31 * result + displayPosition
        return result
    }

    override fun toString(): String {
        return "EslLabelInfo(barcode=$barcode, itemId=$itemId, displayPosition=$displayPosition)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
        dest.writeString(itemId)
        dest.writeInt(displayPosition)
    }
}
