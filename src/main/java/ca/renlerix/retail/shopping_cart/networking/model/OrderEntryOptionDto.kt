/*
 * Holds one option of an order entry as three nullable strings that Gson maps from the JSON keys
 * shown, and flattens them into an Android Parcel so the object can be passed between components.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderEntryOptionDto(
    @SerializedName("descriptor")
    val descriptor: String?,
    @SerializedName("display")
    val display: String?,
    @SerializedName("value")
    val value: String?
) : Parcelable {
    /**
     * Writes the fields in a fixed order, and createFromParcel reads them back in that same order,
     * so reordering either side scrambles the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptor)
        dest.writeString(display)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntryOptionDto> =
            object : Parcelable.Creator<OrderEntryOptionDto> {
                override fun createFromParcel(parcel: Parcel): OrderEntryOptionDto =
                    OrderEntryOptionDto(
                        descriptor = parcel.readString(),
                        display = parcel.readString(),
                        value = parcel.readString()
                    )

                override fun newArray(size: Int): Array<OrderEntryOptionDto?> = arrayOfNulls(size)
            }
    }
}
