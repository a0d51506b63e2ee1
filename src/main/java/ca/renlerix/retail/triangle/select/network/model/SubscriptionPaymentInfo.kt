/*
 * Holds one payment card, filled by Gson from JSON, and parcels it as two ints, two strings and
 * two booleans encoded as 1 or 0. SubscriptionDto writes and reads these cards inline within its
 * own parcel, so this field order is shared with that class.
 */
package ca.renlerix.retail.triangle.select.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionPaymentInfo(
    @SerializedName("validToMonth")
    private val validToMonth: Int,
    @SerializedName("validToYear")
    private val validToYear: Int,
    @SerializedName("maskedCardNumber")
    private val maskedCardNumber: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("renewalPaymentMethod")
    private val renewalPaymentMethod: Boolean,
    @SerializedName("default")
    private val default: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing the order or number of writes here also shifts every SubscriptionDto field that is
     * read after the card list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(validToMonth)
            writeInt(validToYear)
            writeString(maskedCardNumber)
            writeString(type)
            writeInt(if (renewalPaymentMethod) 1 else 0)
            writeInt(if (default) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPaymentInfo> = SubscriptionPaymentInfoCreator()
    }

    class SubscriptionPaymentInfoCreator : Parcelable.Creator<SubscriptionPaymentInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPaymentInfo {
            return parcel.run {
                // Each boolean comes back as true for any nonzero int. The two !! reads throw if
                // the card number or type was parcelled as null.
                SubscriptionPaymentInfo(
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<SubscriptionPaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
