/*
 * Parcels the swap reply as three string header fields followed by a length-prefixed list of
 * SwapOfferTo entries. writeToParcel hands each entry to SwapOfferTo.writeToParcel, and
 * createFromParcel reads each one back through SwapOfferTo.CREATOR, so the layout of each entry is
 * set by that class.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ValleNexResponse(
    val cTCACustomerID: String,
    val maximumSwapLimit: String,
    val swapsRemaining: String,
    val swappableOffers : List<SwapOfferTo>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cTCACustomerID)
        dest.writeString(maximumSwapLimit)
        dest.writeString(swapsRemaining)
        // List size first, then each offer in order
        dest.writeInt(swappableOffers.size)
        for (offer in swappableOffers) {
            offer.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<ValleNexResponse> {
        override fun createFromParcel(parcel: Parcel): ValleNexResponse {
            val cTCACustomerID = parcel.readString()!!
            val maximumSwapLimit = parcel.readString()!!
            val swapsRemaining = parcel.readString()!!
            // The count written by writeToParcel drives the loop. A count of 0 leaves the list
            // empty, and a count of 2 reads two consecutive SwapOfferTo records. A negative count
            // makes the ArrayList constructor throw.
            val size = parcel.readInt()
            val swappableOffers = ArrayList<SwapOfferTo>(size)
            var index = 0
            while (index != size) {
                swappableOffers.add(SwapOfferTo.CREATOR.createFromParcel(parcel))
                index++
            }
            val response = ValleNexResponse(
                cTCACustomerID = cTCACustomerID,
                maximumSwapLimit = maximumSwapLimit,
                swapsRemaining = swapsRemaining,
                swappableOffers = swappableOffers
            )
            return response
        }

        override fun newArray(size: Int): Array<ValleNexResponse?> {
            return arrayOfNulls(size)
        }
    }
}
