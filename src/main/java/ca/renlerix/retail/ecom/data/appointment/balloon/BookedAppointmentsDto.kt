/*
 * Wraps the list of booked appointments for Gson and Parcel transport, with null and empty lists
 * kept distinct in the parcel.
 */
package ca.renlerix.retail.ecom.data.appointment.balloon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BookedAppointmentsDto(
    @SerializedName("bookedAppointments") val bookedAppointments: List<BookedAppointmentDto>? = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout is a marker, a count, then each appointment in order: null writes 0, an empty
        // list writes 1,0, and two items write 1,2 followed by both encodings.
        if (bookedAppointments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bookedAppointments.size)
            bookedAppointments.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookedAppointmentsDto> {
        override fun createFromParcel(parcel: Parcel): BookedAppointmentsDto {
            // The count read back sizes the ArrayList and drives exactly that many nested reads,
            // so it must match what writeToParcel wrote.
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<BookedAppointmentDto>(size).apply {
                    repeat(size) {
                        add(BookedAppointmentDto.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return BookedAppointmentsDto(list)
        }

        override fun newArray(size: Int): Array<BookedAppointmentsDto?> {
            return arrayOfNulls(size)
        }
    }
}
