/*
 * Pairs an identifier string with its IdentifierType and writes both to a Parcel as strings, with
 * the type stored by its enum name.
 */
package ca.renlerix.retail.ecom.domain.core.entity

import android.os.Parcel
import android.os.Parcelable
import model.IdentifierType

data class ProductIdentifier(val value: String, val type: IdentifierType): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString().let { IdentifierType.valueOf(it!!) }
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.value)
        dest.writeString(this.type.name)
    }

    companion object CREATOR : Parcelable.Creator<ProductIdentifier> {
        override fun createFromParcel(parcel: Parcel): ProductIdentifier {
            return ProductIdentifier(parcel)
        }

        override fun newArray(size: Int): Array<ProductIdentifier?> {
            return arrayOfNulls(size)
        }
    }

}
