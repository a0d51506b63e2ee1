/*
 * Holds a list of EslLabelInfo entries and parcels it as a count followed by each entry in list
 * order, and EslLabelInfo.CREATOR rebuilds them in the same order. It follows the same
 * count-then-elements layout as EslFlashShelfLabel.
 */
package ca.renlerix.retail.ecom.domain.esl.entity

import android.os.Parcel
import android.os.Parcelable

class EslSupportFlashInfo(val links: ArrayList<EslLabelInfo>): Parcelable {
    companion object CREATOR : Parcelable.Creator<EslSupportFlashInfo> {
        override fun createFromParcel(parcel: Parcel): EslSupportFlashInfo {
            val size = parcel.readInt()
            val list = ArrayList<EslLabelInfo>(size)
            for (i in 0 until size) {
                // Each call consumes exactly one entry's string, string and int from the parcel,
                // which moves the read position on to the next entry.
                list.add(EslLabelInfo.CREATOR.createFromParcel(parcel))
            }
            return EslSupportFlashInfo(list)
        }

        override fun newArray(size: Int): Array<EslSupportFlashInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EslSupportFlashInfo) return false

        if (links != other.links) return false

        return true
    }

    override fun hashCode(): Int {
        // Delegates to the list's hash so it stays consistent with the list equality used in
        // equals.
        return links.hashCode()
    }

    override fun toString(): String {
        return "EslSupportFlashInfo(links=$links)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size prefix, then each element
        dest.writeInt(links.size)
        for (item in links) {
            item.writeToParcel(dest, flags)
        }
    }
}
