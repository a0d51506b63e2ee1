/*
 * Describes a ship-to-home delivery choice with earliest and latest ETA strings, an enabled flag
 * and an optional subsidy eligibility flag, parcelled in declaration order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import booleanwriter.ParcelBooleanWriter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ShipToHomeOption(
    val etaEarliest: String,
    val etaLatest: String,
    val enabled: Boolean,
    val eligibleForSubsidizedSTH: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(etaEarliest)
        parcel.writeString(etaLatest)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        // A present eligibility value goes through the helper with marker 1, and createFromParcel
        // expects that marker followed by an int read as the boolean; a lone 0 reads back as null.
        eligibleForSubsidizedSTH?.let {
            ParcelBooleanWriter.writeIntAndBoolean(parcel, 1, it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipToHomeOption> {
        override fun createFromParcel(parcelIn: Parcel): ShipToHomeOption {
            return ShipToHomeOption(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readInt() != 0,
                if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShipToHomeOption?> {
            return arrayOfNulls(size)
        }
    }
}
