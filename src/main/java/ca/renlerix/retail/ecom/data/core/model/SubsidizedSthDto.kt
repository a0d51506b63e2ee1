/*
 * Holds an optional loyalty flag and an optional threshold, mapped from JSON, and copies them
 * through an Android Parcel. The parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Android rebuilds the
 * object through CREATOR.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubsidizedSthDto(
    @SerializedName("isLoyalty")
    val isLoyalty: Boolean? = null,
    @SerializedName("threshold")
    val threshold: Double? = null
) : Parcelable {

    // Each nullable value is preceded by a flag: 0 for null, 1 when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isLoyalty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean itself is written as an int, 1 or 0. On reading, any nonzero int counts
            // as true.
            dest.writeInt(if (isLoyalty) 1 else 0)
        }
        if (threshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(threshold)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SubsidizedSthDto> {
        override fun createFromParcel(parcel: Parcel): SubsidizedSthDto {
            return SubsidizedSthDto(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubsidizedSthDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubsidizedSthDto> = Creator()
    }
}
