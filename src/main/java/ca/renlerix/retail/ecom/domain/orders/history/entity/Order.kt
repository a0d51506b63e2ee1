/*
 * Holds one order-history entry and writes it to a Parcel field by field, and createFromParcel
 * must read the fields back in that exact order.
 */
package ca.renlerix.retail.ecom.domain.orders.history.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Order(
    val price: Double,
    val code: String,
    val orderDate: Date,
    val status: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeString(code)
        // The Date travels through Java serialization and is cast back to Date on read.
        parcel.writeSerializable(orderDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // A null code or status in the parcel fails the !! checks with a NullPointerException.
            return Order(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
