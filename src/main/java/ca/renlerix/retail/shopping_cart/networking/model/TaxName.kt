package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

/** The tax a cart tax line is for; parcelled by constant name. */
enum class TaxName : Parcelable {
    GST,
    HST,
    PST,
    QST;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TaxName> {
        override fun createFromParcel(parcel: Parcel): TaxName = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TaxName?> = arrayOfNulls(size)
    }
}
