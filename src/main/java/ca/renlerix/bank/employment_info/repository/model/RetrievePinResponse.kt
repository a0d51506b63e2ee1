/*
 * Carries the single pin certificate string from the pinCertificate JSON field and parcels it as
 * one string, which PinResponseCreator reads back.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Pin Certificate response model
 */
@Instrumented
data class RetrievePinResponse(
    @SerializedName("pinCertificate")
    val pinCertificate: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pinCertificate)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RetrievePinResponse> = PinResponseCreator()
    }

    @Instrumented
    class PinResponseCreator : Parcelable.Creator<RetrievePinResponse> {
        override fun createFromParcel(parcel: Parcel): RetrievePinResponse {
            // readString returns null only if null was written; the !! turns that into a
            // NullPointerException rather than a response with a null certificate.
            return RetrievePinResponse(
                pinCertificate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RetrievePinResponse?> = arrayOfNulls<RetrievePinResponse>(size)
    }

}
