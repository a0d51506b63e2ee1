/*
 * Holds a store service's descriptor, display text and value, all optional strings filled from
 * JSON by Gson, and round-trips them through a Parcel. writeToParcel and StoreServiceCreator
 * exchange the three strings by position alone, so their order must stay the same in both.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreServiceDto (
    @SerializedName("descriptor")
    private val descriptor: String?,
    @SerializedName("display")
    private val display: String?,
    @SerializedName("value")
    private val value: String?
) : Parcelable {

    class StoreServiceCreator : Parcelable.Creator<StoreServiceDto> {
        override fun createFromParcel(parcel: Parcel): StoreServiceDto {
            // Reads descriptor, display and value in the order writeToParcel wrote them; null
            // strings survive because writeString accepts them.
            return StoreServiceDto(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StoreServiceDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreServiceDto> = StoreServiceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptor)
        dest.writeString(display)
        dest.writeString(value)
    }
}
