/*
 * Carries a time of day from JSON, with a formattedHour string and a numeric hour and minute, and
 * parcels it by hand. formattedHour goes through writeString. hour and minute are each preceded by
 * an int presence flag, and createFromParcel reads back the same sequence.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TimeDto(
    @SerializedName("formattedHour")
    val formattedHour: String? = null,
    @SerializedName("hour")
    val hour: Int? = null,
    @SerializedName("minute")
    val minute: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(formattedHour)
            // Example: hour = 9 writes 1 then 9, while hour = null writes a single 0. The reader
            // treats that 0 as null and does not read a second int.
            if (hour == null) writeInt(0) else {
                writeInt(1)
                writeInt(hour)
            }
            if (minute == null) writeInt(0) else {
                writeInt(1)
                writeInt(minute)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TimeDto> {
        override fun createFromParcel(parcel: Parcel): TimeDto {
            return with(parcel) {
                TimeDto(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<TimeDto?> {
            return arrayOfNulls(size)
        }
    }
}
