/*
 * Holds fee text, a type string and an optional numeric value from JSON and parcels them in a
 * fixed order: four strings, then a marker int and, only when the value is present, the double.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FeeMessageDto(
    @SerializedName("feeTitle")
    val feeTitle: String? = null,

    @SerializedName("feeDisclaimerTitle")
    val feeDisclaimerTitle: String? = null,

    @SerializedName("feeDisclaimerMessage")
    val feeDisclaimerMessage: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("value")
    val feeValue: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feeTitle)
        parcel.writeString(feeDisclaimerTitle)
        parcel.writeString(feeDisclaimerMessage)
        parcel.writeString(type)
        // A leading 0/1 marks whether a fee value follows
        if (feeValue == null) {
            parcel.writeInt(0)
            // Returning here writes no double after the 0 marker.
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(feeValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeeMessageDto> {
        override fun createFromParcel(parcel: Parcel): FeeMessageDto {
            // Constructor arguments run left to right, so the marker is read after the four
            // strings; for feeValue 2.5 the parcel holds the strings, 1, 2.5, and for null the
            // strings and 0.
            return FeeMessageDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FeeMessageDto?> {
            return arrayOfNulls(size)
        }
    }
}
