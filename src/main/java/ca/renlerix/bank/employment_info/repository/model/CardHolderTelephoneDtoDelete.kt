/*
 * Carries only a telephone location under the Gson key "location", and its parcel form is that
 * single string.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardHolderTelephoneDtoDelete(

    @SerializedName("location")
    val location: String,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardHolderTelephoneDtoDelete> =
            object : Parcelable.Creator<CardHolderTelephoneDtoDelete> {

                // A null string read from the parcel fails the non-null cast and throws.
                override fun createFromParcel(parcel: Parcel): CardHolderTelephoneDtoDelete {
                    return CardHolderTelephoneDtoDelete(
                        parcel.readString() as String,
                    )
                }

                override fun newArray(size: Int): Array<CardHolderTelephoneDtoDelete?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(location)
    }
}
