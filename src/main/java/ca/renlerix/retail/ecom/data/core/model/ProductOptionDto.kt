/*
 * Holds one selectable product option, such as a descriptor, its display text and its values, and
 * parcels it by hand. Lists are written as a count followed by each element, and the optional
 * media list also gets a 0 or 1 presence flag before its count. createFromParcel reads the fields
 * back in the same order, delegating each element to that element type's CREATOR.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductOptionDto(
    @SerializedName("descriptor")
    val descriptor: String,
    @SerializedName("display")
    val display: String,
    @SerializedName("values")
    val values: List<ProductOptionValueDto>,
    @SerializedName("mediaSet")
    val mediaSet: List<HybrisMediaDto>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptor)
        dest.writeString(display)
        // The count comes first so the reader knows how many values to read.
        dest.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(dest, flags)
        }
        // When mediaSet is null, only the 0 flag is written and nothing follows it.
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

    class Creator : Parcelable.Creator<ProductOptionDto> {
        override fun createFromParcel(parcel: Parcel): ProductOptionDto {
            // The writer stores non-null strings here, and !! throws if a null is read instead.
            val descriptor = parcel.readString()!!
            val display = parcel.readString()!!
            val valuesSize = parcel.readInt()
            // The list is pre-sized to the written count, and for a count of zero it stays empty.
            val values = ArrayList<ProductOptionValueDto>(valuesSize)
            repeat(valuesSize) {
                values.add(ProductOptionValueDto.CREATOR.createFromParcel(parcel))
            }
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
            return ProductOptionDto(descriptor, display, values, mediaSet)
        }

        override fun newArray(size: Int): Array<ProductOptionDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOptionDto> = Creator()
    }
}
