/*
 * A filter option with its label, selection state and count, parcelled by hand as a string and two
 * ints.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter.models

import android.os.Parcel
import android.os.Parcelable

data class FilterCriteriaModel(
    val criteriaLabel:String,
    val isSelected:Boolean,
    val count:Int
):Parcelable {
    /**
     * Reads fields in write order; the Boolean comes back as true for any nonzero int, matching
     * the 1 or 0 written below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(criteriaLabel)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCriteriaModel> {
        override fun createFromParcel(parcel: Parcel): FilterCriteriaModel {
            return FilterCriteriaModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterCriteriaModel?> {
            return arrayOfNulls(size)
        }
    }
}
