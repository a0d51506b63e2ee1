/*
 * Holds an offer's expiry date string and integer limit amount, which Gson fills from the JSON
 * keys named in the annotations, and writes them into a Parcel so the offer can be passed between
 * Android components.
 */
package ca.renlerix.bank.bankoffers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CliOffer(
    @field:SerializedName("expiryDate") val expiryDate: String,
    @field:SerializedName("limitAmt") val limitAmt: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiryDate)
        parcel.writeInt(limitAmt)
    }

    companion object CREATOR : Parcelable.Creator<CliOffer> {
        /**
         * Reads the string and then the int, the order writeToParcel writes them; a null string in
         * the parcel makes the !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = CliOffer(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<CliOffer>(size)
    }
}
