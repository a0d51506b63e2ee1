/*
 * Holds express delivery details as three optional values and moves them through an Android
 * Parcel. writeToParcel and the parcel constructor use the same fixed field order.
 */
package ca.renlerix.retail.ecom.domain.core.entity

import android.os.Parcel
import android.os.Parcelable

data class ExpressDelivery(
    val etaEarliest: String?,
    val orderIn: String?,
    val enabled: Boolean?
): Parcelable{
    /**
     * The no-argument form sets every field to null.
     */
    constructor(): this(null, null, null)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(etaEarliest)
        dest.writeString(orderIn)
        // A leading 0 marks a null value, 1 a present one
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpressDelivery> {
        override fun createFromParcel(parcel: Parcel): ExpressDelivery {
            return ExpressDelivery(parcel)
        }

        override fun newArray(size: Int): Array<ExpressDelivery?> {
            return arrayOfNulls(size)
        }
    }

}
