/*
 * Holds an order's delivery mode and an optional list of SourceTypeDto, filled by Gson and moved
 * between components as a Parcelable. The list is stored as a presence flag, then its size, then
 * each entry inline. This keeps null and an empty list as different values: null writes 0, while
 * an empty list writes 1 and then 0.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FulfillmentDto(
	@SerializedName("deliveryMode") val deliveryMode: String?,
	@SerializedName("sourceTypes") val sourceTypes: ArrayList<SourceTypeDto>?
) : Parcelable {

    /**
     * Creates an instance with both deliveryMode and sourceTypes set to null.
     */
    constructor() : this(null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryMode)
        if (sourceTypes == null)
            dest.writeInt(0)
        else {
            // presence flag, then list size and each entry
            dest.writeInt(1)
            dest.writeInt(sourceTypes.size)
            for (sourceType in sourceTypes) sourceType.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentDto> {
        override fun createFromParcel(parcel: Parcel): FulfillmentDto {
            val deliveryMode = parcel.readString()
            val sourceTypes: ArrayList<SourceTypeDto>?
            if (parcel.readInt() == 0) {
                sourceTypes = null
            } else {
                // The size is only present when the flag was nonzero, and it sets how many
                // SourceTypeDto records are read.
                val size = parcel.readInt()
                sourceTypes = ArrayList(size)
                for (i in 0 until size) sourceTypes.add(SourceTypeDto.CREATOR.createFromParcel(parcel))
            }
            return FulfillmentDto(deliveryMode, sourceTypes)
        }

        override fun newArray(size: Int): Array<FulfillmentDto?> {
            return arrayOfNulls(size)
        }
    }
}
