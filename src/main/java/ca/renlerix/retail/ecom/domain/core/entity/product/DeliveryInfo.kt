/*
 * Parcels two delivery flags as ints, eligibility first and deliverability second, and rebuilds
 * them in that order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeliveryInfo(val isEligibleForDelivery: Boolean, val canBeDelivered: Boolean) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // True is written as 1 and false as 0; on reading, any nonzero int becomes true.
        writeInt(if (isEligibleForDelivery) 1 else 0)
        writeInt(if (canBeDelivered) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo = with(parcel) {
            DeliveryInfo(readInt() != 0, readInt() != 0)
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> = arrayOfNulls(size)
    }

}
