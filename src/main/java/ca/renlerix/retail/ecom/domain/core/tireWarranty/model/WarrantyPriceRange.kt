/*
 * Wraps a single price range text and parcels it as one string, which
 * ReplacementAdvantageWarrantyCosts writes and reads inline after its own count.
 */
package ca.renlerix.retail.ecom.domain.core.tireWarranty.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class WarrantyPriceRange(
    public val warrantyPriceRangeText: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(warrantyPriceRangeText)
    }

    public companion object CREATOR : Parcelable.Creator<WarrantyPriceRange> {
        override fun createFromParcel(parcel: Parcel): WarrantyPriceRange {
            // The parcel must hold a non-null string here, otherwise the !! throws a
            // NullPointerException.
            return WarrantyPriceRange(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WarrantyPriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
