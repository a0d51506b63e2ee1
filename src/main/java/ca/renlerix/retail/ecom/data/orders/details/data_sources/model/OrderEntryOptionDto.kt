/*
 * Holds one option attached to an order entry, read from the JSON keys descriptor, display and
 * value. It passes through an Android Parcel as three strings, written and read in the same order.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so other code cannot read them by name. Gson still sets them through
 * reflection.
 */
data class OrderEntryOptionDto(@SerializedName("descriptor") private val descriptor: String?,
                               @SerializedName("display") private val display: String?,
                               @SerializedName("value") private val value: String?) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderEntryOptionDto> {
            override fun createFromParcel(parcel: Parcel): OrderEntryOptionDto {
                return OrderEntryOptionDto(parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<OrderEntryOptionDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order must stay descriptor, display, value to line up with createFromParcel. writeString
     * also carries null, so a missing value comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptor)
        dest.writeString(display)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
