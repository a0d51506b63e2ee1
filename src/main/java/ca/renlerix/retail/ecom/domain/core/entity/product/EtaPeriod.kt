/*
 * Carries a min and max integer pair through an Android Parcel; writeToParcel and createFromParcel
 * must stay mirrored so each int lands back in its own field.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EtaPeriod(val min: Int, val max: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EtaPeriod> {
        override fun createFromParcel(parcel: Parcel): EtaPeriod {
            // Reads min and then max, the order writeToParcel writes them, so swapping either side
            // would silently exchange the bounds.
            return EtaPeriod(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EtaPeriod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(min)
        dest.writeInt(max)
    }
}
