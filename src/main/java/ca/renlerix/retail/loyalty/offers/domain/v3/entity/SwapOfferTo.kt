/*
 * Carries one swappable offer as eleven string fields and flattens it into an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order, so the two lists must change together. Every field is non-null, and a
 * null string read back from the parcel throws at the !! assertion.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SwapOfferTo(
    val swappableOfferCode: String,
    val targetSwappableOfferCode: String,
    val assigned: String,
    val offerStartDate: String,
    val offerEndDate: String,
    val offerActivationRequired: String,
    val offerActivated: String,
    val channel: String,
    val oneTimeUse: String,
    val bonusOfferDescription: String,
    val bonusOfferBusinessRule: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout that createFromParcel reads back field by
     * field. The flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(swappableOfferCode)
            writeString(targetSwappableOfferCode)
            writeString(assigned)
            writeString(offerStartDate)
            writeString(offerEndDate)
            writeString(offerActivationRequired)
            writeString(offerActivated)
            writeString(channel)
            writeString(oneTimeUse)
            writeString(bonusOfferDescription)
            writeString(bonusOfferBusinessRule)
        }
    }

    companion object CREATOR: Parcelable.Creator<SwapOfferTo> {
        /**
         * Reads are positional, and every property is a String, so a reorder on one side alone
         * would not fail. It would only put values into the wrong properties, such as an
         * offerEndDate ending up in offerStartDate.
         */
        override fun createFromParcel(parcel: Parcel): SwapOfferTo {
            return SwapOfferTo(
                swappableOfferCode = parcel.readString()!!,
                targetSwappableOfferCode = parcel.readString()!!,
                assigned = parcel.readString()!!,
                offerStartDate = parcel.readString()!!,
                offerEndDate = parcel.readString()!!,
                offerActivationRequired = parcel.readString()!!,
                offerActivated = parcel.readString()!!,
                channel = parcel.readString()!!,
                oneTimeUse = parcel.readString()!!,
                bonusOfferDescription = parcel.readString()!!,
                bonusOfferBusinessRule = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SwapOfferTo?> {
            return arrayOfNulls(size)
        }
    }
}
