/*
 * Pairs an identifier string with its enum type and parcels both as strings, the enum by its
 * constant name, so the creator rebuilds the type by looking up that name.
 */
package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable
import model.IdentifierType as ProductIdentifierType

/**
 * A product identifier.
 *
 * @property value the identifier value
 * @property type the identifier type
 */
data class ProductIdentifier(val value: String, val type: ProductIdentifierType) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductIdentifier> = object : Parcelable.Creator<ProductIdentifier> {
            // valueOf throws IllegalArgumentException when the read name matches no constant, and
            // each !! throws if its string comes back null.
            override fun createFromParcel(source: Parcel): ProductIdentifier = ProductIdentifier(
                source.readString()!!,
                ProductIdentifierType.valueOf(source.readString()!!)
            )
            override fun newArray(size: Int): Array<ProductIdentifier?> = arrayOfNulls(size)
        }
    }
}
