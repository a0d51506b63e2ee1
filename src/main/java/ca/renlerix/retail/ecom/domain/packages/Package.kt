/*
 * Groups products with a Vehicle and a PackageType and sorts packages by their highest product
 * entry number. It writes the whole tree to a Parcel as id, product count, each product, vehicle,
 * then type name, and createFromParcel reads them back in that order.
 */
package ca.renlerix.retail.ecom.domain.packages

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.domain.automotive.entity.Vehicle

import packagetype.PackageType

data class Package(
    val id: String,
    val products: ArrayList<PackageProduct>,
    val vehicle: Vehicle,
    val packageType: PackageType
) : Parcelable, Comparable<Package> {

    /**
     * Returns the highest `entryNumber` among the products in this package, or 0 if there are none.
     */
    fun maxEntryNumber(): Int {
        return products.maxOfOrNull { it.entryNumber } ?: 0
    }

    override fun compareTo(other: Package): Int {
        // If this package's products are numbered 3 and 7 and the other's only product is numbered
        // 5, this compares 7 with 5 and returns a positive value, and an empty package counts as
        // 0.
        return maxEntryNumber().compareTo(other.maxEntryNumber())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Products are written as a count followed by each entry
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        vehicle.writeToParcel(parcel, flags)
        // The type is stored by name, and on read valueOf throws IllegalArgumentException for a
        // name with no matching constant.
        parcel.writeString(packageType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {
            val id = parcel.readString()!!
            // The count written before the products tells the reader how many PackageProduct
            // records to rebuild before the vehicle begins.
            val count = parcel.readInt()
            val products = ArrayList<PackageProduct>(count)
            repeat(count) {
                products.add(PackageProduct.CREATOR.createFromParcel(parcel))
            }
            val vehicle = Vehicle.CREATOR.createFromParcel(parcel)
            val packageType = PackageType.valueOf(parcel.readString()!!)
            return Package(id, products, vehicle, packageType)
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }
}
