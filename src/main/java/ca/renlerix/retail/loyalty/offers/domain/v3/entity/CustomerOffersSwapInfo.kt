/*
 * Holds a swap limit and a remaining count, and parcels both as ints that are written and read
 * back in the same field order.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcel
import android.os.Parcelable

data class CustomerOffersSwapInfo(
    val maxSwapLimit: Int,
    val swapRemaining: Int
) : Parcelable {
    /**
     * The no-argument constructor gives a zero limit and zero remaining.
     */
    constructor() : this(maxSwapLimit = 0, swapRemaining = 0)
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxSwapLimit)
        dest.writeInt(swapRemaining)
    }

    private class CustomerOffersSwapInfoCreator : Parcelable.Creator<CustomerOffersSwapInfo> {
        /**
         * Reads follow the write order; both fields are ints, so a mismatch would swap the two
         * counts without any error.
         */
        override fun createFromParcel(parcel: Parcel): CustomerOffersSwapInfo =
            CustomerOffersSwapInfo(
                maxSwapLimit = parcel.readInt(),
                swapRemaining = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<CustomerOffersSwapInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerOffersSwapInfo> =
            CustomerOffersSwapInfoCreator()
    }
}
