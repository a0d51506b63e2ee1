/*
 * Wraps a list of per-barcode flash results and parcels it as a count followed by each result,
 * which EslFlashShelfLabelResult writes itself. The reader takes the count, then calls that
 * class's CREATOR once per element, so both sides must keep the same element layout.
 */
package ca.renlerix.retail.ecom.domain.esl.entity

import android.os.Parcel
import android.os.Parcelable

class EslFlashShelfLabel(val results: ArrayList<EslFlashShelfLabelResult>): Parcelable {
    companion object CREATOR : Parcelable.Creator<EslFlashShelfLabel> {
        override fun createFromParcel(parcel: Parcel): EslFlashShelfLabel {
            val size = parcel.readInt()
            // The count sizes the list up front, and a count of 0 skips the loop and yields an
            // empty list.
            val list = ArrayList<EslFlashShelfLabelResult>(size)
            for (i in 0 until size) {
                list.add(EslFlashShelfLabelResult.CREATOR.createFromParcel(parcel))
            }
            return EslFlashShelfLabel(list)
        }

        override fun newArray(size: Int): Array<EslFlashShelfLabel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EslFlashShelfLabel) return false

        // List equality goes element by element in order, so the same results in a different order
        // are not equal.
        if (results != other.results) return false

        return true
    }

    override fun hashCode(): Int {
        return results.hashCode()
    }

    override fun toString(): String {
        return "EslFlashShelfLabel(results=$results)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size prefix, then each element
        dest.writeInt(results.size)
        for (item in results) {
            item.writeToParcel(dest, flags)
        }
    }
}
