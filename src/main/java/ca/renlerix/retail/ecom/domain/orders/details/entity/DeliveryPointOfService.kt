package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable part of an order's details; it carries no fields of its own yet, so it writes nothing.
 */
class DeliveryPointOfService : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPointOfService> {
        override fun createFromParcel(parcel: Parcel) = DeliveryPointOfService()

        override fun newArray(size: Int): Array<DeliveryPointOfService?> {
            return arrayOfNulls(size)
        }
    }
}
