/*
 * Wraps the optional sku list that Gson reads from the skus key and makes it Parcelable. A leading
 * flag keeps a null list apart from an empty one, so each comes back as it was written.
 */
package ca.renlerix.retail.ecom.data.snb.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SnbEligibleInfoDto(@SerializedName("skus") private val skus: List<SnbSkuInfoDto>?) :
    Parcelable {
    override fun describeContents() = 0

    // Presence flag, then the size and each item
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (skus == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // For example, two skus give 1, then 2, then the fields of each sku as written by
        // SnbSkuInfoDto.writeToParcel.
        parcel.writeInt(skus.size)
        for (sku in skus) {
            sku.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SnbEligibleInfoDto> {
        override fun createFromParcel(parcel: Parcel): SnbEligibleInfoDto {
            return SnbEligibleInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<SnbEligibleInfoDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SnbSkuInfoDto>(size)
            var index = 0
            // Reads as many entries as the stored count.
            while (index != size) {
                list.add(SnbSkuInfoDto.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    )
}
