/*
 * Holds two tooltip texts, a starting price string and a list of price ranges, and parcels the
 * three strings followed by the list. The list is stored as a count and then each
 * WarrantyPriceRange's fields inline. createFromParcel reads that count to know how many ranges to
 * rebuild, so both methods must keep the same order.
 */
package ca.renlerix.retail.ecom.domain.core.tireWarranty.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class ReplacementAdvantageWarrantyCosts(
    public val tooltipHeader: String,
    public val tooltipText: String,
    public val replacementWarrantyStartingPrice: String,
    public val warrantyPriceRanges: ArrayList<WarrantyPriceRange>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            writeString(tooltipHeader)
            writeString(tooltipText)
            writeString(replacementWarrantyStartingPrice)

            // The count has to come before the elements. With two ranges the parcel holds 2 and
            // then each range's string, while an empty list writes just 0 and reads back as an
            // empty list.
            writeInt(warrantyPriceRanges.size)
            warrantyPriceRanges.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<ReplacementAdvantageWarrantyCosts> {
        override fun createFromParcel(parcel: Parcel): ReplacementAdvantageWarrantyCosts {
            return ReplacementAdvantageWarrantyCosts(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readInt().let { size ->
                    ArrayList<WarrantyPriceRange>(size).apply {
                        repeat(size) {
                            add(WarrantyPriceRange.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ReplacementAdvantageWarrantyCosts?> {
            return arrayOfNulls(size)
        }
    }
}
