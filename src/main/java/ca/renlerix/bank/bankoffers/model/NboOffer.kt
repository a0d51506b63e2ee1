/*
 * Holds a promo code and an offer code, which Gson fills from the matching JSON keys, and writes
 * them into a Parcel as two strings in that order.
 */
package ca.renlerix.bank.bankoffers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class NboOffer(
    @field:SerializedName("promoCode") val promoCode: String,
    @field:SerializedName("offerCode") val offerCode: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoCode)
        parcel.writeString(offerCode)
    }

    companion object CREATOR : Parcelable.Creator<NboOffer> {
        /**
         * Reads promoCode and then offerCode, the order writeToParcel writes them; if either
         * string comes back null, the !! throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = NboOffer(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<NboOffer>(size)
    }
}
