/*
 * Wraps one nullable feature value string from JSON and parcels it as a single string.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FeatureValueDto(
    @SerializedName("value")
    val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureValueDto> {
        override fun createFromParcel(parcel: Parcel): FeatureValueDto {
            // Reads the only string writeToParcel wrote; adding a field means writing and reading
            // it at the same position in both methods.
            return FeatureValueDto(parcel.readString())
        }

        override fun newArray(size: Int): Array<FeatureValueDto?> {
            return arrayOfNulls(size)
        }
    }


}
