package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable part of an order's details; it carries no fields of its own yet, so it writes nothing.
 */
class CardInfo : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel) = CardInfo()

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
