/*
 * Parcels one piece of extra hardware as four strings followed by an optional price, and restores
 * it by reading the same fields in the same order, so any change to one side must be mirrored on
 * the other.
 */
package ca.renlerix.retail.ecom.domain.core.automotive.entity

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.Price

/**
 * @property skuId Sku Id
 * @property formattedSku Formatted sku
 * @property productName Name of Product
 * @property imageUrl Image url
 * @property price Price Info
 * */
data class ExtraHardware(
    val skuId: String,
    val formattedSku: String,
    val productName: String,
    val imageUrl: String,
    val price: Price?
): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(skuId)
            it.writeString(formattedSku)
            it.writeString(productName)
            it.writeString(imageUrl)
            // A leading int flag marks whether a price follows: 0 means nothing more is written, 1
            // means the price's own fields come next.
            if(price == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                price.writeToParcel(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ExtraHardware> = object: Parcelable.Creator<ExtraHardware> {
             override fun createFromParcel(parcel: Parcel): ExtraHardware {
                 // The four strings are asserted non-null, so a null in any of them throws here,
                 // and only a flag other than 0 lets Price's creator read further data.
                 return ExtraHardware(
                     parcel.readString()!!,
                     parcel.readString()!!,
                     parcel.readString()!!,
                     parcel.readString()!!,
                     if(parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
                 )
             }

             override fun newArray(size: Int): Array<ExtraHardware?> {
                 return arrayOfNulls(size)
             }

        }
    }
}
