/*
 * Uses the same two-string parcel layout as AltLocations, but its fields are private and carry
 * Gson SerializedName keys, so JSON properties Aisle and Code map onto aisle and code.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AltLocationsDto(
    @SerializedName("Aisle")
    private val aisle: String? = null,
    @SerializedName("Code")
    private val code: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aisle)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<AltLocationsDto> {
        /**
         * Reads aisle then code, matching writeToParcel, and passes nulls through unchanged, so an
         * absent JSON key survives parcelling as null.
         */
        override fun createFromParcel(parcel: Parcel): AltLocationsDto = AltLocationsDto(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<AltLocationsDto?> = arrayOfNulls(size)
    }

}
