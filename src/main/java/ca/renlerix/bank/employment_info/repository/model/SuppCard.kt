/*
 * Describes one supplemental card, mapped from JSON through the serialized names and parcelled as
 * six strings in declaration order. SuppCardCreator reads them back in that same order, so the
 * write and read sequences must change together.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * SuppCard data transfer object
 */
@Instrumented
data class SuppCard(
    @SerializedName("transientReference")
    var transientReference: String,
    @SerializedName("maskedCardNbr")
    var maskedCardNbr: String,
    @SerializedName("cardholderName")
    var cardholderName: String?,
    @SerializedName("accessConsentState")
    var accessConsentState: String,
    @SerializedName("lastReqDate")
    var lastReqDate: String?,
    @SerializedName("temporaryHold")
    var temporaryHold: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transientReference)
        dest.writeString(maskedCardNbr)
        // cardholderName and lastReqDate are nullable; writeString records the null, so readString
        // returns null for them on the reading side.
        dest.writeString(cardholderName)
        dest.writeString(accessConsentState)
        dest.writeString(lastReqDate)
        dest.writeString(temporaryHold)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SuppCard> = SuppCardCreator()
    }

    @Instrumented
    class SuppCardCreator : Parcelable.Creator<SuppCard> {
        override fun createFromParcel(parcel: Parcel): SuppCard {
            // Only the two nullable fields are read without !!; a null in any other position
            // throws NullPointerException here.
            return SuppCard(
                transientReference = parcel.readString()!!,
                maskedCardNbr = parcel.readString()!!,
                cardholderName = parcel.readString(),
                accessConsentState = parcel.readString()!!,
                lastReqDate = parcel.readString(),
                temporaryHold = parcel.readString()!!
            )
        }

        /**
         * Used when an array of SuppCard is unparcelled; every entry starts as null until filled.
         */
        override fun newArray(size: Int): Array<SuppCard?> = arrayOfNulls<SuppCard>(size)

    }

}
