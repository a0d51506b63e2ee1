/*
 * Carries a SKU id and number from JSON and makes them Parcelable by hand, with CREATOR reading
 * back what writeToParcel wrote.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ExtraInfoDto(
    @SerializedName("skuId") val skuId: String? = null,
    @SerializedName("skuNumber") val skuNumber: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeString(skuNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraInfoDto> {
        override fun createFromParcel(parcel: Parcel): ExtraInfoDto {
            // Reads skuId then skuNumber, matching the write order; a null written by writeString
            // comes back as null.
            return ExtraInfoDto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtraInfoDto?> {
            return arrayOfNulls(size)
        }
    }


}
