/*
 * Holds a service type name and its list of value entries, and copies both through an Android
 * Parcel. Each element is written inline by its own writeToParcel and read back with its CREATOR.
 * This layout therefore depends on SupportedStoreServiceValueDto keeping its own layout unchanged.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SupportedStoreServiceTypeDto(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("values")
    val values: List<SupportedStoreServiceValueDto>? = null
) : Parcelable {

    // The list is preceded by a flag (0 for null, 1 when present) and its size
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader can
        // tell null from empty.
        if (values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SupportedStoreServiceTypeDto> {
        override fun createFromParcel(parcel: Parcel): SupportedStoreServiceTypeDto {
            val type = parcel.readString()
            val values: ArrayList<SupportedStoreServiceValueDto>?
            if (parcel.readInt() == 0) {
                values = null
            } else {
                val size = parcel.readInt()
                values = ArrayList(size)
                for (i in 0 until size) {
                    // Elements have no null flag of their own, so each call reads exactly one
                    // element's fields. For two values the parcel holds the type, then 1, then 2,
                    // then both elements back to back.
                    values.add(SupportedStoreServiceValueDto.CREATOR.createFromParcel(parcel))
                }
            }
            return SupportedStoreServiceTypeDto(type, values)
        }

        override fun newArray(size: Int) = arrayOfNulls<SupportedStoreServiceTypeDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedStoreServiceTypeDto> = Creator()
    }
}
