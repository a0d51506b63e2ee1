/*
 * Carries the vToken and OTP email as a Parcelable so they can pass between Android components.
 */
package ca.renlerix.retail.common.data.networking.model

import android.os.Parcel
import android.os.Parcelable

data class OtpData(val vToken: String, val otpEmail: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vToken)
        dest.writeString(otpEmail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpData> = object : Parcelable.Creator<OtpData> {
            // Reads the two strings in the order writeToParcel wrote them. A null in either slot
            // throws, because both fields are non-null.
            override fun createFromParcel(parcel: Parcel): OtpData =
                OtpData(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<OtpData?> = arrayOfNulls(size)
        }
    }
}
