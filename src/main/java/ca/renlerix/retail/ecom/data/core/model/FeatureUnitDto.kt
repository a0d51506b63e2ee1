/*
 * Holds a unit's name and symbol from JSON and parcels them as two strings, name first.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FeatureUnitDto(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("symbol")
    val symbol: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureUnitDto> {
        override fun createFromParcel(parcel: Parcel): FeatureUnitDto {
            // Arguments are read left to right, so the first read fills name and the second
            // symbol; changing either order alone swaps the two values.
            return FeatureUnitDto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FeatureUnitDto?> {
            return arrayOfNulls(size)
        }
    }
}
