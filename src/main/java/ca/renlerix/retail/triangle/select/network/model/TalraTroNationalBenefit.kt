/*
 * Holds one benefit's bonus grouping and earned amount as two strings and copies them to and from
 * an Android Parcel. It writes tsBonusGrouping and then tseCTMEarnedByBenefit, and reads them back
 * in the same order. TalraTroNational places these writes inside its own stream.
 */
package ca.renlerix.retail.triangle.select.network.model

import android.os.Parcel
import android.os.Parcelable

/** A single Triangle Select national benefit. */
data class TalraTroNationalBenefit(
    val tsBonusGrouping: String,
    val tseCTMEarnedByBenefit: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TalraTroNationalBenefit> {
        override fun createFromParcel(parcel: Parcel): TalraTroNationalBenefit {
            return parcel.run {
                TalraTroNationalBenefit(
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<TalraTroNationalBenefit>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly two strings, which is what the parent's reader consumes for each list item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tsBonusGrouping)
        dest.writeString(tseCTMEarnedByBenefit)
    }
}
