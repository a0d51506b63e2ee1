/*
 * Describes one SKU with its group and badge, each defaulting to an empty string, and parcels them
 * as three strings in field order.
 */
package ca.renlerix.retail.ecom.domain.snb.entity

import android.os.Parcel
import android.os.Parcelable

data class SnbSkuInfo(
    val sku: String = "",
    val group: String = "",
    val badge: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnbSkuInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SnbSkuInfo> {
        override fun createFromParcel(parcel: Parcel): SnbSkuInfo {
            // The order sku, group, badge must match writeToParcel; a null string in the parcel
            // makes the !! throw instead of falling back to the empty default.
            return SnbSkuInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SnbSkuInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(group)
        dest.writeString(badge)
    }
}
