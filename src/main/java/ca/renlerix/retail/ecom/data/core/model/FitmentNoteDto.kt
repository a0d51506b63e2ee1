/*
 * Holds a titled fitment note parsed by Gson from the "note" and "title" JSON keys, and lets it be
 * passed through an Android Parcel. Both strings are written and read back in the same order, note
 * then title, and either may be null.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FitmentNoteDto(
    @SerializedName("note") val note: String?,
    @SerializedName("title") val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentNoteDto> {

        override fun createFromParcel(parcel: Parcel): FitmentNoteDto {
            return FitmentNoteDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FitmentNoteDto?> {
            return arrayOfNulls(size)
        }
    }
}
