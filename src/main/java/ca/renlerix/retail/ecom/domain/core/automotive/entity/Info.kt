/*
 * Parcels an entry made of three strings, an optional quantity limit, an optional availability
 * record and a badge list. Each optional value is preceded by a 0/1 flag and the list by its
 * count. The creator reads these back in exactly the write order, so adding, removing or
 * reordering a field on one side without the other misreads every field after it.
 */
package ca.renlerix.retail.ecom.domain.core.automotive.entity

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.badges.entity.BadgeConfiguration
import ca.renlerix.retail.ecom.domain.core.entity.product.ProductAvailabilitySku

/**
 * @property sku Sku Id
 * @property code Code
 * @property size Size
 * @property quantityLimitation int value
 * @property pnaProduct Product Item
 * @property combineBadges Badge Configuration List
 * */
data class Info(
    val sku: String,
    val code: String,
    val size: String,
    val quantityLimitation: Int?,
    val pnaProduct: ProductAvailabilitySku?,
    val combineBadges: ArrayList<BadgeConfiguration>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(sku)
            it.writeString(code)
            it.writeString(size)
            // The limit is written only after a flag of 1, so a null limit costs a single 0 while
            // a limit of 5 is written as 1 then 5.
            if(quantityLimitation == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(quantityLimitation)
            }
            if(pnaProduct == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                pnaProduct.writeToParcel(it, flags)
            }
            // Writing the count first lets the reader size the list and know how many badge
            // records to pull; an empty list writes just 0 and reads back as an empty list.
            it.writeInt(combineBadges.size)
            combineBadges.forEach { badge -> badge.writeToParcel(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Info> = object: Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if(parcel.readInt()==0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else ProductAvailabilitySku.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { count ->
                        ArrayList<BadgeConfiguration>(count).apply {
                            repeat(count) { add(BadgeConfiguration.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }

        }
    }
}
