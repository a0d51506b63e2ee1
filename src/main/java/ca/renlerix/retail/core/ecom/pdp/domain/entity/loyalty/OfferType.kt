/*
 * Defines three singleton offer kinds that can be passed through Android Parcels. Each object
 * writes a single int, and its creator reads that int back and returns the same singleton, so
 * identity and equality hold after unparceling. The int is 1 for all three objects, so it cannot
 * tell them apart. When written with writeParcelable, the kind is recovered from the class name
 * the Parcel records with the value.
 */
package ca.renlerix.retail.core.ecom.pdp.domain.entity.loyalty

import android.os.Parcel
import android.os.Parcelable

sealed class OfferType : Parcelable {
    data object TriangleOffer : OfferType() {
        @JvmField
        val CREATOR: Parcelable.Creator<TriangleOffer> =
            object : Parcelable.Creator<TriangleOffer> {
                override fun createFromParcel(`in`: Parcel): TriangleOffer {
                    // Reads and discards the int written by writeToParcel so the parcel's read
                    // position stays in step with the write; its value is never checked.
                    `in`.readInt()
                    return TriangleOffer
                }

                override fun newArray(size: Int): Array<TriangleOffer?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents() = 0
        /**
         * Writes one int only so that createFromParcel has a matching read; the value carries no
         * information.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object NppOffer : OfferType() {
        @JvmField
        val CREATOR: Parcelable.Creator<NppOffer> = object : Parcelable.Creator<NppOffer> {
            override fun createFromParcel(`in`: Parcel): NppOffer {
                `in`.readInt()
                return NppOffer
            }

            override fun newArray(size: Int): Array<NppOffer?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object RewardOffer : OfferType() {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardOffer> = object : Parcelable.Creator<RewardOffer> {
            override fun createFromParcel(`in`: Parcel): RewardOffer {
                `in`.readInt()
                return RewardOffer
            }

            override fun newArray(size: Int): Array<RewardOffer?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }
}
