/*
 * Holds an order's money totals and tax lines and parcels them field by field in a fixed order
 * that createFromParcel reads back identically. Each Price and Tax is written inline by its own
 * writeToParcel, so the reader calls their CREATORs directly at the matching positions.
 * totalEcoFees, a plain Double, comes last in both methods.
 */
package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.Price

data class OrderSummary(
    val subTotalAmt: Price,
    val taxLines: ArrayList<Tax>,
    val total: Price,
    val shippingFees: Price,
    val totalTaxAmt: Price,
    val totalAmt: Price,
    val totalSavingAmt: Price,
    val totalDiscount: Price,
    val totalRebateAmt: Price,
    val totalEcoFees: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        subTotalAmt.writeToParcel(parcel, flags)
        // The list is written as its size followed by the bare elements
        writeInt(taxLines.size)
        // Three tax lines produce the int 3 followed by three Tax blocks; the reader uses that
        // count to know how many to read.
        for (tax in taxLines) {
            tax.writeToParcel(parcel, flags)
        }
        total.writeToParcel(parcel, flags)
        shippingFees.writeToParcel(parcel, flags)
        totalTaxAmt.writeToParcel(parcel, flags)
        totalAmt.writeToParcel(parcel, flags)
        totalSavingAmt.writeToParcel(parcel, flags)
        totalDiscount.writeToParcel(parcel, flags)
        totalRebateAmt.writeToParcel(parcel, flags)
        writeDouble(totalEcoFees)
    }

    companion object CREATOR : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OrderSummary(
                subTotalAmt = Price.CREATOR.createFromParcel(this),
                taxLines = readInt().let { size ->
                    ArrayList<Tax>(size).apply {
                        // The size was just read, so the list is pre-sized and filled with exactly
                        // that many Tax objects; a count of 0 yields an empty list.
                        repeat(size) { add(Tax.CREATOR.createFromParcel(parcel)) }
                    }
                },
                total = Price.CREATOR.createFromParcel(this),
                shippingFees = Price.CREATOR.createFromParcel(this),
                totalTaxAmt = Price.CREATOR.createFromParcel(this),
                totalAmt = Price.CREATOR.createFromParcel(this),
                totalSavingAmt = Price.CREATOR.createFromParcel(this),
                totalDiscount = Price.CREATOR.createFromParcel(this),
                totalRebateAmt = Price.CREATOR.createFromParcel(this),
                totalEcoFees = readDouble()
            )
        }

        /**
         * Returns nulls of the requested length.
         */
        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
