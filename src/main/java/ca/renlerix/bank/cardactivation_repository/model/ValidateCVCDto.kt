/*
 * Holds a single hash string from a JSON response as an internal Parcelable with hand-written
 * parcelling.
 */
package ca.renlerix.bank.cardactivation_repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson fills secHash from the JSON key "secureHash", not from the property name.
 */
@Instrumented
internal data class ValidateCVCDto(

    @SerializedName("secureHash")
    val secHash: String

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(secHash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCVCDto> {
        override fun createFromParcel(parcel: Parcel): ValidateCVCDto {
            // The !! throws NullPointerException if the written hash was null.
            return ValidateCVCDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValidateCVCDto?> {
            return arrayOfNulls(size)
        }
    }
}
