/*
 * Holds the name and email of the person picking up an order and parcels the three strings in
 * field order, which createFromParcel reads back in the same order.
 */
package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable

data class OrderPickupInPerson(
    val firstName: String,
    val lastName: String,
    val emailAddress: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(firstName)
        writeString(lastName)
        writeString(emailAddress)
    }

    companion object CREATOR : Parcelable.Creator<OrderPickupInPerson> {
        /**
         * Each readString() result is asserted non-null, matching the non-null fields written
         * above.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel){
            OrderPickupInPerson(
                firstName = readString()!!,
                lastName = readString()!!,
                emailAddress = readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderPickupInPerson?> {
            return arrayOfNulls(size)
        }
    }
}
