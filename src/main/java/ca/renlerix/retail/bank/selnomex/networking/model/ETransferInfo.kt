/*
 * Carries a payment id and redirect URL as a hand-written Parcelable. The two strings are written
 * and read back in the same order, and both reads use !!, so a null in either slot throws on
 * restore.
 */
package ca.renlerix.retail.bank.selnomex.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ETransferInfo(
    val paymentId: String,
    val redirectUrl: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentId)
        dest.writeString(redirectUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETransferInfo> {
            override fun createFromParcel(parcel: Parcel) = ETransferInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Returns an array of nulls of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<ETransferInfo?> = arrayOfNulls(size)
        }
    }
}
