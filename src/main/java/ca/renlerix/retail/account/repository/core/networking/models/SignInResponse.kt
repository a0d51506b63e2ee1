/*
 * Carries an email and a language value, both nullable, and writes them to a Parcel as two
 * strings. The fields are @JvmField so that Java code reads them directly without getters.
 */
package ca.renlerix.retail.account.repository.core.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SignInResponse(
    @JvmField val email: String? = null,
    @JvmField val language: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInResponse> = object : Parcelable.Creator<SignInResponse> {
            @Instrumented
            override fun createFromParcel(parcel: Parcel): SignInResponse {
                // The arguments are positional: the first string read becomes email and the second
                // becomes language, matching the write order in writeToParcel. Changing the order
                // on either side swaps the two values.
                return SignInResponse(parcel.readString(), parcel.readString())
            }

            @Instrumented
            override fun newArray(size: Int): Array<SignInResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.email)
        dest.writeString(this.language)
    }
}
