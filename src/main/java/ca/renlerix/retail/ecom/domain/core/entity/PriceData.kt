/*
 * Groups the current and original prices, the was-label switch, an optional fee and two optional
 * texts into one Parcelable. The Price and FeeData encodings are nested inside its own parcel.
 */
package ca.renlerix.retail.ecom.domain.core.entity

import android.os.Parcel
import android.os.Parcelable

data class PriceData(
    val currentPrice: Price,
    val originalPrice: Price?,
    val displayWasLabel: Boolean,
    val fee: FeeData?,
    val priceMessage: String?,
    val priceValidUntil: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        Price(parcel),
        if (parcel.readInt() == 0) null else Price(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) FeeData(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must mirror the parcel constructor: current price, flagged original price,
        // label int, flagged fee, then the two strings. Any reordering shifts every later read.
        currentPrice.writeToParcel(dest, flags)
        if (originalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalPrice.writeToParcel(dest, flags)
        }
        dest.writeInt((if (displayWasLabel) 1 else 0))
        if (fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fee.writeToParcel(dest, flags)
        }
        dest.writeString(priceMessage)
        dest.writeString(priceValidUntil)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceData> {
        override fun createFromParcel(parcel: Parcel): PriceData {
            return PriceData(parcel)
        }

        override fun newArray(size: Int): Array<PriceData?> {
            return arrayOfNulls(size)
        }
    }


}
