/*
 * Carries one sourcing entry of an order detail, a quantity, two ETA strings and a source type,
 * mapped from JSON by Gson's serialized names and passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor reached through CREATOR must agree
 * on the field order.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SourceTypeDto(
    @SerializedName("quantity")
    private val quantity: Int = 0,
    @SerializedName("etaEarliest")
    private val etaEarliest: String? = null,
    @SerializedName("etaLatest")
    private val etaLatest: String? = null,
    @SerializedName("productSourceType")
    private val productSourceType: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is the int, then the three strings, because a Parcel holds no field names;
        // reading in any other order would shift values into the wrong fields.
        parcel.writeInt(quantity)
        parcel.writeString(etaEarliest)
        parcel.writeString(etaLatest)
        parcel.writeString(productSourceType)
    }

    companion object CREATOR : Parcelable.Creator<SourceTypeDto> {
        override fun createFromParcel(parcel: Parcel): SourceTypeDto {
            return SourceTypeDto(parcel)
        }

        override fun newArray(size: Int): Array<SourceTypeDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
