/*
 * Holds one filter choice: a label, a selection flag and a count. It parcels them by hand in
 * label, selected, count order, and the creator reads them back in that order.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcel
import android.os.Parcelable

data class OfferFilter(
    val count: Int,
    val filterLabel: String,
    val selected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    // Hashes in label, selection, count order rather than constructor order
    override fun hashCode(): Int =
        (filterLabel.hashCode() * 31 + selected.hashCode()) * 31 + count.hashCode()

    /**
     * Leads with the label and prints the flag as isSelected, so the text differs from the
     * generated data-class form.
     */
    override fun toString(): String = "OfferFilter(filterLabel=$filterLabel, isSelected=$selected, count=$count)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterLabel)
        // Selection is written as 1 or 0; any nonzero int reads back as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(count)
    }

    private class OfferFilterCreator : Parcelable.Creator<OfferFilter> {
        override fun createFromParcel(parcel: Parcel): OfferFilter =
            OfferFilter(
                filterLabel = parcel.readString()!!,
                selected = parcel.readInt() != 0,
                count = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<OfferFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferFilter> = OfferFilterCreator()
    }
}
