/*
 * Holds a retrieved statement document: its date, key, encoding name and data string. The four
 * strings are parcelled in constructor order and read back in that same order.
 */
package ca.renlerix.bank.estatement.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RetrieveStatementInfo(

    val statementDate: String,

    val documentKey: String,

    val encoding: String,

    val data: String

) : Parcelable {

    /**
     * The order must match createFromParcel exactly, since the strings are stored by position
     * only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statementDate)
        parcel.writeString(documentKey)
        parcel.writeString(encoding)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetrieveStatementInfo> {
        override fun createFromParcel(parcel: Parcel): RetrieveStatementInfo {
            // Each read uses !!, so a null in any of the four slots throws rather than building
            // the object.
            return RetrieveStatementInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RetrieveStatementInfo?> {
            return arrayOfNulls(size)
        }
    }
}
