/*
 * Moves an automotive item's name, AST ID, optional category link and optional universal-products
 * flag through a Parcel, rebuilding it in CREATOR by reading fields in exactly the order
 * writeToParcel writes them. The companion also holds four preset items built with the
 * two-argument constructor, so each has an empty name and a false flag.
 */
package ca.renlerix.retail.ecom.domain.automotive

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain class for an automotive item.
 * Provides the name of the item, the AST ID and the corresponding category link
 */
data class AutomotiveItem(
    val name: String,
    val astId: String,
    val categoryLink: String?,
    val showUniversalProducts: Boolean?
) : Parcelable {

    // Secondary constructor with an empty name
    constructor(astId: String, categoryLink: String) : this("", astId, categoryLink, false)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AutomotiveItem> {
            override fun createFromParcel(parcel: Parcel): AutomotiveItem {
                return AutomotiveItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    // presence flag followed by the value
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AutomotiveItem?> {
                return arrayOfNulls(size)
            }
        }

        val automotivePartListMerchisData = AutomotiveItem(
            "automotive::tires-wheels::tires", "?q1=DC0002726;x1=ast-id-level-3"
        )
        val automotivePartListBatteryData = AutomotiveItem(
            "automotive::tires-wheels::wheels", "?q1=DC0002727;x1=ast-id-level-3"
        )
        val automotivePartListRepairsData = AutomotiveItem(
            "automotive::tires-wheels",
            "?"
        )
        val automotiveAvailablePartsData = AutomotiveItem(
            "DC0000011",
            "?q1=DC0000011;x1=ast-id-level-2"
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(astId)
        dest.writeString(categoryLink)
        // A null flag is written as a single 0, while a set flag is written as 1 and then its
        // value, so false becomes 1,0 and true becomes 1,1; the reader needs both ints to tell
        // null apart from false.
        if (showUniversalProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showUniversalProducts) 1 else 0)
        }
    }
}
