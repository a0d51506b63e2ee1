/*
 * Describes a store pickup choice with earliest and latest ETA strings and an enabled flag,
 * parcelled as two strings and an int and rebuilt in the same order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StorePickupOption(
    val etaEarliest: String,
    val etaLatest: String,
    val enabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(etaEarliest)
        parcel.writeString(etaLatest)
        // Stored as 1 or 0; on read any nonzero value counts as enabled, and a null ETA string
        // read back makes the !! throw.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorePickupOption> {
        override fun createFromParcel(parcelIn: Parcel): StorePickupOption {
            return StorePickupOption(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StorePickupOption?> {
            return arrayOfNulls(size)
        }
    }
}
