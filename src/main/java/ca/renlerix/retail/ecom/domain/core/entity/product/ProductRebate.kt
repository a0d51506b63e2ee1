/*
 * Holds a product rebate's optional amount, two boolean flags, three display messages, an optional
 * price after the rebate and a PDF link string, and sends them through an Android Parcel and back.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.Price

data class ProductRebate(
    val value: Double?,
    val percentage: Boolean,
    val iumapp: Boolean,
    val greyCopyMsg: String,
    val tooltipMessage: String,
    val message: String,
    val priceAfterRebate: Price?,
    val pdfLink: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Double has no null form in a Parcel, so a 0/1 flag is written first. A value of 5.0
        // writes 1 and then 5.0; null writes only 0.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value)
        }
        dest.writeInt(if (percentage) 1 else 0)
        dest.writeInt(if (iumapp) 1 else 0)
        dest.writeString(greyCopyMsg)
        dest.writeString(tooltipMessage)
        dest.writeString(message)
        if (priceAfterRebate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceAfterRebate.writeToParcel(dest, flags)
        }
        dest.writeString(pdfLink)
    }

    companion object CREATOR : Parcelable.Creator<ProductRebate> {
        /**
         * Constructor arguments are evaluated left to right, which matches the write order, so the
         * amount's flag is read before the double it guards and the price flag before the Price.
         */
        override fun createFromParcel(parcel: Parcel) =
            ProductRebate(
                if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null, parcel.readString()!!
            )
        override fun newArray(size: Int): Array<out ProductRebate?> = arrayOfNulls(size)
    }
}
