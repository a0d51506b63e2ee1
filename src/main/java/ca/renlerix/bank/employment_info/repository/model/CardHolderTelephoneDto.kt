/*
 * Holds one cardholder telephone entry of number, location and type, with Gson keys matching the
 * property names. writeToParcel writes the three strings in declaration order, and CREATOR reads
 * them back in that same order.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardHolderTelephoneDto(

    @SerializedName("number")
    val number: String,

    @SerializedName("location")
    val location: String,

    @SerializedName("type")
    val type: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardHolderTelephoneDto> =
            object : Parcelable.Creator<CardHolderTelephoneDto> {

                // Reads must follow the order used in writeToParcel. A null string read from the
                // parcel fails the non-null cast and throws.
                override fun createFromParcel(parcel: Parcel): CardHolderTelephoneDto {
                    return CardHolderTelephoneDto(
                        parcel.readString() as String,
                        parcel.readString() as String,
                        parcel.readString() as String
                    )
                }

                override fun newArray(size: Int): Array<CardHolderTelephoneDto?> {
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
        dest.writeString(number)
        dest.writeString(location)
        dest.writeString(type)
    }
}
