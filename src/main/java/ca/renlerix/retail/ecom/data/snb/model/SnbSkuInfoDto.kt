/*
 * Holds one sku number with its lists of group and badge names, read by Gson and made Parcelable.
 * The fields are written as one string and two string lists, and read back in that order.
 */
package ca.renlerix.retail.ecom.data.snb.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SnbSkuInfoDto(
    @SerializedName("skuNumber") private val sku: String?,
    @SerializedName("groups") private val groups: List<String>?,
    @SerializedName("badges") private val badges: List<String>?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        // writeStringList writes -1 for a null list, and createStringArrayList turns -1 back into
        // null, so null and empty lists both come back as they were.
        parcel.writeStringList(groups)
        parcel.writeStringList(badges)
    }

    companion object CREATOR : Parcelable.Creator<SnbSkuInfoDto> {
        override fun createFromParcel(parcel: Parcel): SnbSkuInfoDto {
            return SnbSkuInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<SnbSkuInfoDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )
}
