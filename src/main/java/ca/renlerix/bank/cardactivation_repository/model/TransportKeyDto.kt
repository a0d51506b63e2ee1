/*
 * Holds a single certificate string as an internal Parcelable, parcelling that one field by hand.
 */
package ca.renlerix.bank.cardactivation_repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson fills transCertificate from the JSON key "panCertificate", so renaming the Kotlin property
 * leaves the mapping unchanged.
 */
@Instrumented
internal data class TransportKeyDto(

    @SerializedName("panCertificate")
    val transCertificate: String

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transCertificate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportKeyDto> {
        override fun createFromParcel(parcel: Parcel): TransportKeyDto {
            // Throws NullPointerException through the !! when the parcelled string was null.
            return TransportKeyDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransportKeyDto?> {
            return arrayOfNulls(size)
        }
    }
}
