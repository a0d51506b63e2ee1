/*
 * Holds a single statement date string and parcels it as one string. EStatementHistoryDto writes
 * and reads one of these per history entry.
 */
package ca.renlerix.bank.estatement.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EStatementItems(
    val statementDate: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statementDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EStatementItems> {
        override fun createFromParcel(parcel: Parcel): EStatementItems {
            // The !! makes a null string in the parcel throw rather than produce an item without a
            // date.
            return EStatementItems(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EStatementItems?> {
            return arrayOfNulls(size)
        }
    }
}
