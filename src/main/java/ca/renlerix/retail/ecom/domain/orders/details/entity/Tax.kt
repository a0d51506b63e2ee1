/*
 * Holds a named tax amount and writes it to a Parcel, name first and then the Price fields.
 */
package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.domain.core.entity.Price

data class Tax(
    val taxName: String,
    val taxValue: Price
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taxName)
        // Written inline through Price's own writeToParcel with no class name before it, so the
        // reader must call Price.CREATOR at exactly this position.
        taxValue.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tax> {
        override fun createFromParcel(parcel: Parcel): Tax {
            return Tax(
                parcel.readString()!!,
                Price.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Tax?> {
            return arrayOfNulls(size)
        }
    }

}
