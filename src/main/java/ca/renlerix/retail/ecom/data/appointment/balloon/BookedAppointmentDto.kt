/*
 * One booked appointment as a Gson-mapped Parcelable. Each nullable non-string field is prefixed
 * by an int marker so that null survives the round trip.
 */
package ca.renlerix.retail.ecom.data.appointment.balloon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BookedAppointmentDto(
    @SerializedName("appointmentType") val appointmentType: String? = null,
    @SerializedName("slotTime") val slotTime: String? = null,
    @SerializedName("isPickupAllItemsTogether") val isPickupAllItemsTogether: Boolean? = false,
    @SerializedName("appointmentContact") val appointmentContact: AppointmentContactDto? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentType)
        dest.writeString(slotTime)
        // The Boolean takes two ints when present: true writes 1,1, false writes 1,0, and null
        // writes only 0.
        if (isPickupAllItemsTogether == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPickupAllItemsTogether) 1 else 0)
        }
        // The contact follows its own marker and is written inline with no length, so its reader
        // must consume exactly the two strings it wrote.
        if (appointmentContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appointmentContact.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookedAppointmentDto> {
        override fun createFromParcel(parcel: Parcel): BookedAppointmentDto {
            return BookedAppointmentDto(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) AppointmentContactDto.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BookedAppointmentDto?> {
            return arrayOfNulls(size)
        }
    }
}
