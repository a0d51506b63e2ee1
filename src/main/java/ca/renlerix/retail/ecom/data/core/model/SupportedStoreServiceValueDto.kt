/*
 * Holds one reference type with an optional price and copies it through an Android Parcel. Creator
 * reads the string, then the flag, then the double, in the order writeToParcel wrote them.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SupportedStoreServiceValueDto(
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("priceIncStoreService")
    val priceIncStoreService: Double? = null
) : Parcelable {

    // The nullable price is preceded by a flag: 0 for null, 1 when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referenceType)
        if (priceIncStoreService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceIncStoreService)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SupportedStoreServiceValueDto> {
        override fun createFromParcel(parcel: Parcel): SupportedStoreServiceValueDto {
            return SupportedStoreServiceValueDto(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SupportedStoreServiceValueDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedStoreServiceValueDto> = Creator()
    }
}
