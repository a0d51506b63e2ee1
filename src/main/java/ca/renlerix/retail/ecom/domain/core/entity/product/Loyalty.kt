/*
 * Parcels an optional Bonus by writing an int flag first, so the reader knows whether Bonus data
 * follows.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Loyalty(val bonus: Bonus?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            // A flag of 0 yields null and reads nothing more, while any other value hands the rest
            // of the parcel to Bonus's creator.
            return Loyalty(if (parcel.readInt() == 0) null else Bonus.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bonus == null)
            dest.writeInt(0)
        else {
            // The flag has to come before the Bonus fields because createFromParcel reads it
            // first.
            dest.writeInt(1)
            bonus.writeToParcel(dest, flags)
        }
    }
}
