/*
 * Holds four optional reward amounts, for base loyalty and for the card benefits, and copies them
 * through an Android Parcel. Each amount is written as a presence flag followed, when present, by
 * its double. Creator reads the four pairs back in the order of the constructor parameters.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TriangleBenefitsDto(
    @SerializedName("tsRewardsBaseLoyalty")
    val tsRewardsBaseLoyalty: Double?,
    @SerializedName("tsRewardsBaseLoyaltyValue")
    val tsRewardsBaseLoyaltyValue: Double?,
    @SerializedName("tsTriangleMastercardBenefits")
    val tsTriangleMastercardBenefits: Double?,
    @SerializedName("tsTriangleMastercardBenefitsValue")
    val tsTriangleMastercardBenefitsValue: Double?
) : Parcelable {

    // Each nullable value is preceded by a flag: 0 for null, 1 when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tsRewardsBaseLoyalty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tsRewardsBaseLoyalty)
        }
        if (tsRewardsBaseLoyaltyValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tsRewardsBaseLoyaltyValue)
        }
        if (tsTriangleMastercardBenefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tsTriangleMastercardBenefits)
        }
        if (tsTriangleMastercardBenefitsValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tsTriangleMastercardBenefitsValue)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TriangleBenefitsDto> {
        override fun createFromParcel(parcel: Parcel): TriangleBenefitsDto {
            // For amounts 1.5, null, null, 2.0 the parcel holds 1, 1.5, 0, 0, 1, 2.0. Each readInt
            // decides whether a readDouble follows, so one misread flag shifts every later field.
            return TriangleBenefitsDto(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TriangleBenefitsDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriangleBenefitsDto> = Creator()
    }
}
