/*
 * Holds a unit name with optional regular and promotional per-unit prices, and moves them through
 * an Android Parcel via writeToParcel and CREATOR, which must keep the same field order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class UnitOfMeasure(
    public val promoPricePerUOM: Double?,
    public val unit: String,
    public val pricePerUOM: Double?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            // Each nullable price is preceded by a presence int. For example, promo null, unit
            // "kg" and price 2.5 write 0, "kg", 1, 2.5, and the reader skips the double whenever
            // it sees 0.
            promoPricePerUOM?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
            writeString(unit)
            pricePerUOM?.let { writeInt(1); writeDouble(it) } ?: writeInt(0)
        }
    }

    public companion object CREATOR : Parcelable.Creator<UnitOfMeasure> {
        override fun createFromParcel(parcel: Parcel): UnitOfMeasure {
            return UnitOfMeasure(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<UnitOfMeasure?> {
            return arrayOfNulls(size)
        }
    }
}
