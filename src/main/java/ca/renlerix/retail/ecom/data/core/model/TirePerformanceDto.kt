/*
 * Holds a tire performance id and a numeric value, and copies them through an Android Parcel as a
 * string followed by a double.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TirePerformanceDto(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("value") val value: Double = 0.0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Because the value cannot be null, it is written with no presence flag, and the reader
        // takes the double directly.
        dest.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TirePerformanceDto> {
        override fun createFromParcel(parcel: Parcel): TirePerformanceDto {
            return TirePerformanceDto(parcel.readString(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TirePerformanceDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TirePerformanceDto> = Creator()
    }
}
