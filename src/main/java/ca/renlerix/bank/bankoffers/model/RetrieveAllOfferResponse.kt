/*
 * Groups a list of offers with one single offer and writes both into a Parcel by calling each
 * item's own writeToParcel. The parcel holds the list size, then each list item, then the single
 * offer, and createFromParcel reads them back in that same order.
 */
package ca.renlerix.bank.bankoffers.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.ArrayList

@Instrumented
data class RetrieveAllOfferResponse(
    @field:SerializedName("nboOffers") val nboOffers: List<NboOffer>,
    @field:SerializedName("cliOffer") val cliOffer: CliOffer
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items come before the single offer;
        // two items, for example, are written as 2, item, item, offer.
        parcel.writeInt(nboOffers.size)
        for (offer in nboOffers) {
            offer.writeToParcel(parcel, flags)
        }
        cliOffer.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RetrieveAllOfferResponse> {
        override fun createFromParcel(parcel: Parcel): RetrieveAllOfferResponse {
            val size = parcel.readInt()
            // A negative count makes the ArrayList constructor throw IllegalArgumentException; a
            // count of zero gives an empty list, and the loop never runs.
            val list = ArrayList<NboOffer>(size)
            var i = 0
            while (i != size) {
                list.add(NboOffer.CREATOR.createFromParcel(parcel))
                i++
            }
            return RetrieveAllOfferResponse(
                list,
                CliOffer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RetrieveAllOfferResponse>(size)
    }
}
