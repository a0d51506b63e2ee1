/*
 * Describes one value of a product option (id, display value, matching SKU codes and media) and
 * parcels these in field order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

data class ProductOptionValue(
    val id: String,
    val value: String,
    val skuCodes: List<String>,
    val mediaSet: List<HybrisMedia>
) : Parcelable {

    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(value)
        dest.writeStringList(skuCodes)
        // The media count is written before the entries. On reading, List(size) calls
        // HybrisMedia.CREATOR once per index in order, so the entries are read one after another.
        dest.writeInt(mediaSet.size)
        for (media in mediaSet) {
            media.writeToParcel(dest, flags)
        }
    }

    @Suppress("UNUSED")
    companion object CREATOR : Parcelable.Creator<ProductOptionValue> {
        override fun createFromParcel(parcel: Parcel) =
            ProductOptionValue(
                parcel.readString()!!, parcel.readString()!!,
                parcel.createStringArrayList()!!, List(parcel.readInt()) { HybrisMedia.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<out ProductOptionValue?> =
            arrayOfNulls<ProductOptionValue?>(size)
    }
}
