/*
 * Gson-mapped contact name that also travels between Android components as a Parcelable, with its
 * two strings in the parcel in declaration order.
 */
package ca.renlerix.retail.ecom.data.appointment.balloon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AppointmentContactDto(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null
) : Parcelable {

    /**
     * Null names are written as null strings, so no presence marker is needed; createFromParcel
     * must read the strings in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentContactDto> {
        override fun createFromParcel(parcel: Parcel): AppointmentContactDto {
            return AppointmentContactDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppointmentContactDto?> {
            return arrayOfNulls(size)
        }
    }
}
