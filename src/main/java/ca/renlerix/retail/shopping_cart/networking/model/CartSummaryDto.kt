/*
 * Holds the cart's price totals and tax lines as Gson maps them from the response, and parcels
 * them in a fixed order. The private Parcel constructor reads fields exactly as writeToParcel
 * writes them: six nullable prices through writeParcelable, then a presence flag, a size and the
 * tax line entries. CREATOR only calls that constructor, so a field added or moved must change
 * both sides together.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import com.google.gson.annotations.SerializedName

data class CartSummaryDto(
    @SerializedName("shippingFees")
    private val shippingFees: PriceDto?,

    @SerializedName("subTotalAmt")
    private val subTotalAmt: PriceDto?,

    @SerializedName("totalAmt")
    private val totalAmt: PriceDto?,

    @SerializedName("totalDiscount")
    private val totalDiscount: PriceDto?,

    @SerializedName("totalTaxAmt")
    private val totalTaxAmt: PriceDto?,

    @SerializedName("totalWithTaxesAmt")
    private val totalWithTaxesAmt: PriceDto?,

    @SerializedName("taxLines")
    private val taxLines: List<TaxLineDto>?
) : Parcelable {
    /**
     * Resolves each PriceDto through this class's class loader; any price may come back null,
     * since writeParcelable records a null in its place.
     */
    private constructor(parcel: Parcel) : this(
        shippingFees = parcel.readParcelable(CartSummaryDto::class.java.classLoader),
        subTotalAmt = parcel.readParcelable(CartSummaryDto::class.java.classLoader),
        totalAmt = parcel.readParcelable(CartSummaryDto::class.java.classLoader),
        totalDiscount = parcel.readParcelable(CartSummaryDto::class.java.classLoader),
        totalTaxAmt = parcel.readParcelable(CartSummaryDto::class.java.classLoader),
        totalWithTaxesAmt = parcel.readParcelable(CartSummaryDto::class.java.classLoader),
        // A leading 0 marks a null list, otherwise the size and the entries follow
        taxLines = if (parcel.readInt() == 0) {
            null
        } else {
            // Example: two tax lines arrive as 1, 2, then two TaxLineDto bodies; an empty but
            // non-null list arrives as 1, 0 and reads back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<TaxLineDto>(size)
            for (i in 0 until size) {
                list.add(TaxLineDto.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeParcelable(shippingFees, flags)
        writeParcelable(subTotalAmt, flags)
        writeParcelable(totalAmt, flags)
        writeParcelable(totalDiscount, flags)
        writeParcelable(totalTaxAmt, flags)
        writeParcelable(totalWithTaxesAmt, flags)
        if (taxLines == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(taxLines.size)
            taxLines.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartSummaryDto> {
        override fun createFromParcel(parcel: Parcel) = CartSummaryDto(parcel)
        override fun newArray(size: Int): Array<CartSummaryDto?> = arrayOfNulls(size)
    }
}
