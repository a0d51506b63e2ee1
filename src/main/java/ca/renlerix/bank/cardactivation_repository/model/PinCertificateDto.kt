/*
 * Wraps the pinCertificate string from a JSON response as an internal Parcelable that writes and
 * reads its one field by hand.
 */
package ca.renlerix.bank.cardactivation_repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class PinCertificateDto(

    @SerializedName("pinCertificate")
    val pinCertificate: String

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pinCertificate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinCertificateDto> {
        override fun createFromParcel(parcel: Parcel): PinCertificateDto {
            // A null pinCertificate that was written reads back as null, and the !! then throws
            // NullPointerException.
            return PinCertificateDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PinCertificateDto?> {
            return arrayOfNulls(size)
        }
    }
}
