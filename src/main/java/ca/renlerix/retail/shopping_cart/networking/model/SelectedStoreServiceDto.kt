/*
 * Pairs a store service type with its selected value, both declared non-null and mapped from JSON,
 * and parcels them as two strings in type-then-value order.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SelectedStoreServiceDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedStoreServiceDto> =
            object : Parcelable.Creator<SelectedStoreServiceDto> {
                override fun createFromParcel(parcel: Parcel): SelectedStoreServiceDto =
                    SelectedStoreServiceDto(
                        type = parcel.readString()!!,
                        value = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<SelectedStoreServiceDto?> = arrayOfNulls(size)
            }
    }
}
