/*
 * Holds a named tax amount, with the amount as a PriceDto, and makes it Parcelable so it can be
 * passed between Android components. The nullable PriceDto is written behind an int flag that the
 * private Parcel constructor checks before it reads.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.data.core.model.PriceDto

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TaxDto(
    @SerializedName("taxName")
    val taxName: String? = null,
    @SerializedName("taxValue")
    val taxValue: PriceDto? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taxName)
        // A flag of 0 marks a missing value, so a null taxValue reads back as null; 1 means the
        // PriceDto's own fields follow.
        if (taxValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxValue.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaxDto> {
        override fun createFromParcel(parcel: Parcel): TaxDto {
            return TaxDto(parcel)
        }

        override fun newArray(size: Int): Array<TaxDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<PriceDto>().createFromParcel(parcel)
    )
}
