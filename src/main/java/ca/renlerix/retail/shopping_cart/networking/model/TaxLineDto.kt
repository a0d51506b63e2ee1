/*
 * Pairs an optional tax name with its amount and carries the pair through a Parcel. The name is
 * written behind a 0/1 presence flag through its own writeToParcel, while the amount goes through
 * writeParcelable, so TaxLineCreator must read the flag, then the name, then the price.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.data.core.model.PriceDto

import com.google.gson.annotations.SerializedName

data class TaxLineDto(
    @SerializedName("taxName")
    private val taxName: TaxName?,

    @SerializedName("taxValue")
    private val taxValue: PriceDto
) : Parcelable {

    class TaxLineCreator : Parcelable.Creator<TaxLineDto> {
        override fun createFromParcel(parcel: Parcel): TaxLineDto {
            // readParcelable returns a nullable result, so the !! asserts the price that
            // writeToParcel stored from the non-nullable taxValue.
            return TaxLineDto(if (parcel.readInt() == 0) null else
                TaxName.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<PriceDto>(TaxLineDto::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<TaxLineDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxLineDto> = TaxLineCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (taxName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxName.writeToParcel(dest, flags)
        }
        dest.writeParcelable(taxValue, flags)
    }
}
