/*
 * Wraps a single nullable feature description from JSON and makes it Parcelable by writing and
 * reading that one string.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FeatureDto(
    @SerializedName("description")
    val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureDto> {
        override fun createFromParcel(parcel: Parcel): FeatureDto {
            // A description written as null is read back as null, so the round trip keeps the
            // default.
            return FeatureDto(parcel.readString())
        }

        override fun newArray(size: Int): Array<FeatureDto?> {
            return arrayOfNulls(size)
        }
    }
}
