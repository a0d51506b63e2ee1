/*
 * Parcels a front and rear pair of Info entries plus a tire flag and optional fee data, leaving
 * each Info to its own writeToParcel and creator. The two Info records sit back to back in the
 * parcel, so front must precede rear on both sides.
 */
package ca.renlerix.retail.ecom.domain.core.automotive.entity

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.FeeData

/**
 * @property front Info
 * @property rear Info
 * @property isTire Boolean if type is tire
 * @property feeData FeeData
 * */
data class StaggeredInfo(
    val front: Info,
    val rear: Info,
    val isTire: Boolean,
    val feeData: FeeData?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        front.writeToParcel(dest, flags)
        rear.writeToParcel(dest, flags)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if(isTire) 1 else 0)
        // A fee flag of 0 or 1 tells the creator whether FeeData's own fields follow.
        if(feeData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            feeData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<StaggeredInfo> = object: Parcelable.Creator<StaggeredInfo> {
            override fun createFromParcel(parcel: Parcel): StaggeredInfo {
                return StaggeredInfo(
                    Info.CREATOR.createFromParcel(parcel),
                    Info.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else FeeData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StaggeredInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
