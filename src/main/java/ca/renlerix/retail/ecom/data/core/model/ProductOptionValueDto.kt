/*
 * Holds one value of a product option, with its SKU codes and optional media, and parcels it by
 * hand. The order is value, id, the SKU string list, then a media presence flag, count and items.
 * createFromParcel reads these back in the same order.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductOptionValueDto(
    @SerializedName("value")
    val value: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("skuCodes")
    val skuCodes: List<String>,
    @SerializedName("mediaSet")
    val mediaSet: List<HybrisMediaDto>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(id)
        // writeStringList stores its own length, so no separate count is written.
        dest.writeStringList(skuCodes)
        if (mediaSet == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(mediaSet.size)
        for (media in mediaSet) {
            media.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ProductOptionValueDto> {
        override fun createFromParcel(parcel: Parcel): ProductOptionValueDto {
            // value may be null and is kept as read, while id below must be non-null.
            val value = parcel.readString()
            val id = parcel.readString()!!
            // createStringArrayList reads the length-prefixed list written above, and !! throws if
            // it returns null.
            val skuCodes = parcel.createStringArrayList()!!
            val mediaSet: ArrayList<HybrisMediaDto>?
            if (parcel.readInt() == 0) {
                mediaSet = null
            } else {
                val mediaSize = parcel.readInt()
                mediaSet = ArrayList(mediaSize)
                repeat(mediaSize) {
                    mediaSet.add(HybrisMediaDto.CREATOR.createFromParcel(parcel))
                }
            }
            return ProductOptionValueDto(value, id, skuCodes, mediaSet)
        }

        override fun newArray(size: Int): Array<ProductOptionValueDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOptionValueDto> = Creator()
    }
}
