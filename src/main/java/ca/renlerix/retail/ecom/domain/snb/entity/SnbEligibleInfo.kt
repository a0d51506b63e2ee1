/*
 * Wraps a list of SnbSkuInfo entries and parcels it as a count followed by each entry's fields, so
 * the whole list can cross a Parcel boundary as one value.
 */
package ca.renlerix.retail.ecom.domain.snb.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SnbEligibleInfo(
    val skus: ArrayList<SnbSkuInfo>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnbEligibleInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SnbEligibleInfo> {
        override fun createFromParcel(parcel: Parcel): SnbEligibleInfo {
            // SKUs are written as a count followed by each SKU's own parcel data
            val count = parcel.readInt()
            val skus = ArrayList<SnbSkuInfo>(count)
            repeat(count) {
                skus.add(SnbSkuInfo.CREATOR.createFromParcel(parcel))
            }
            return SnbEligibleInfo(
                skus,
            )
        }

        override fun newArray(size: Int): Array<SnbEligibleInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each SnbSkuInfo writes three strings, so two SKUs produce the count 2 followed by six
        // strings, which createFromParcel reads back with a loop of the same length.
        dest.writeInt(skus.size)
        for (sku in skus) {
            sku.writeToParcel(dest, flags)
        }
    }
}
