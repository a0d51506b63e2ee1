/*
 * Booking event payload read from JSON through Gson and passed on as a Parcelable, with its nested
 * appointment written after an int presence marker.
 */
package ca.renlerix.retail.ecom.data.appointment.balloon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BalloonAppointmentBookingEventDto(
    @SerializedName("type") val type: String?,
    @SerializedName("detail") val detail: BookedAppointmentDto?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // 0 marks a missing detail. 1 is followed by the appointment's own fields, which
        // createFromParcel reads back through BookedAppointmentDto.CREATOR, so the marker must
        // come right after the type string.
        if (detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            detail.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalloonAppointmentBookingEventDto> {
        override fun createFromParcel(parcel: Parcel): BalloonAppointmentBookingEventDto {
            return BalloonAppointmentBookingEventDto(
                parcel.readString(),
                if (parcel.readInt() == 0) null else BookedAppointmentDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BalloonAppointmentBookingEventDto?> {
            return arrayOfNulls(size)
        }
    }
}
