/*
 * Gson model pairing a barcode with a result string, both nullable. Its Parcel form is the two
 * strings in field order, barcode then result, with no flags, so writeToParcel and
 * createFromParcel must keep that order. List holders write these fields directly after their
 * count.
 */
package ca.renlerix.retail.ecom.data.esl.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EslFlashShelfResultDto(
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("result") val result: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
        dest.writeString(result)
    }

    companion object CREATOR : Parcelable.Creator<EslFlashShelfResultDto> {
        override fun createFromParcel(parcel: Parcel): EslFlashShelfResultDto {
            return EslFlashShelfResultDto(
                barcode = parcel.readString(),
                result = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EslFlashShelfResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
