/*
 * An offer type filter item with its selection state and count, parcelled by hand as a string and
 * two ints.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter.models

import android.os.Parcel
import android.os.Parcelable

data class OfferTypeFilterModel(
    val filterItem: String,
    val isSelected: Boolean,
    val count: Int
):Parcelable {
    /**
     * Must read in the order writeToParcel writes: a null string throws, and any nonzero int
     * becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterItem)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(count)
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferTypeFilterModel> {
        override fun createFromParcel(parcel: Parcel): OfferTypeFilterModel {
            return OfferTypeFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<OfferTypeFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
