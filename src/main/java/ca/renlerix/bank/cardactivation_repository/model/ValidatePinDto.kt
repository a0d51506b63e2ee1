/*
 * Holds a single PIN hash string from a JSON response as an internal Parcelable with hand-written
 * parcelling.
 */
package ca.renlerix.bank.cardactivation_repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson fills secPinHash from the JSON key "pinSecureHash", not from the property name.
 */
@Instrumented
internal data class ValidatePinDto(
    @SerializedName("pinSecureHash")
    val secPinHash: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(secPinHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidatePinDto> {
        override fun createFromParcel(parcel: Parcel): ValidatePinDto {
            // The !! throws NullPointerException if the written hash was null.
            return ValidatePinDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValidatePinDto?> {
            return arrayOfNulls(size)
        }
    }
}
