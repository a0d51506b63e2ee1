/*
 * Gson request body carrying color, duration and flash type strings plus an optional realTime
 * flag. The Parcel holds the three strings in that order and then a nullable boolean.
 * createFromParcel passes values by position, so the constructor's parameter order and the write
 * order must stay aligned.
 */
package ca.renlerix.retail.ecom.data.esl.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import booleanwriter.ParcelBooleanWriter

data class EslRequestBodyDto(
    @SerializedName("color") val color: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("flashType") val flashType: String?,
    @SerializedName("realTime") val realTime: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(duration)
        dest.writeString(flashType)
        val realTimeLocal = realTime
        // The nullable boolean uses two ints. A lone 0 means null; otherwise the reader skips the
        // nonzero flag and maps the next int, so 0 gives false and any nonzero value gives true.
        if (realTimeLocal == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.writeBoolean(dest, 1, realTimeLocal)
        }
    }

    companion object CREATOR : Parcelable.Creator<EslRequestBodyDto> {
        override fun createFromParcel(parcel: Parcel): EslRequestBodyDto {
            return EslRequestBodyDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EslRequestBodyDto?> {
            return arrayOfNulls(size)
        }
    }
}
