/*
 * Pairs an offer code with an activation flag and parcels it by hand: writeToParcel writes the
 * code, then the flag, and the creator reads them back in that same order.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcel
import android.os.Parcelable

data class ActivatedOffer(
    val offerCode: String,
    val activated: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerCode)
        // The flag is written as 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (activated) 1 else 0)
    }

    private class ActivatedOfferCreator : Parcelable.Creator<ActivatedOffer> {
        override fun createFromParcel(parcel: Parcel): ActivatedOffer =
            ActivatedOffer(
                offerCode = parcel.readString()!!,
                activated = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<ActivatedOffer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivatedOffer> = ActivatedOfferCreator()
    }
}
