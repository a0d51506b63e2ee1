/*
 * Gson model for a label with a barcode, an item id and an optional display position. The Parcel
 * holds the two strings, then an int flag, then the position only when the flag is nonzero.
 * createFromParcel reads them back in that order.
 */
package ca.renlerix.retail.ecom.data.esl.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.parcel2.ParcelIntegerWriter

data class EslLabelInfoDto(
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("displayPosition") val displayPosition: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
        dest.writeString(itemId)
        val displayPositionLocal = displayPosition
        // Null is a single 0 int with no value after it. For a displayPosition of 5 the reader
        // expects a nonzero flag followed by 5, so what writeIntPair writes here must match that
        // layout.
        if (displayPositionLocal == null) {
            dest.writeInt(0)
        } else {
            ParcelIntegerWriter.writeIntPair(dest, 1, displayPositionLocal)
        }
    }

    companion object CREATOR : Parcelable.Creator<EslLabelInfoDto> {
        override fun createFromParcel(parcel: Parcel): EslLabelInfoDto {
            return EslLabelInfoDto(
                barcode = parcel.readString(),
                itemId = parcel.readString(),
                displayPosition = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<EslLabelInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
