/*
 * Holds a minimum and maximum ETA as nullable strings and passes them through an Android Parcel,
 * maxETA first.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ItemAvailabilityCorporateEtaDto(
    @SerializedName("MaxETA")
    val maxETA: String?,
    @SerializedName("MinETA")
    val minETA: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * When ItemAvailabilityCorporateDto writes this object inline, it follows that class's
     * presence flag, so no flag is written here. Any added field needs the same position here and
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(maxETA)
        dest.writeString(minETA)
    }

    companion object CREATOR : Parcelable.Creator<ItemAvailabilityCorporateEtaDto> {
        override fun createFromParcel(parcel: Parcel) = ItemAvailabilityCorporateEtaDto(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<ItemAvailabilityCorporateEtaDto?>(size)
    }
}
