package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A loyalty card.
 *
 * @property id the card id
 * @property number the card number, may be null
 * @property tsSubscriptionStatus the subscription status, may be null
 * @property tsSubscriptionVersion the subscription version, may be null
 * @property tsSubscriptionStartDate the subscription start date, may be null
 * @property tSubscriptionEndDate the subscription end date, may be null
 * @property balance the balance, may be null
 * @property triangleBalance the program balance, may be null
 */
data class LoyaltyCard(
    val id: String,
    val number: String?,
    val tsSubscriptionStatus: String?,
    val tsSubscriptionVersion: String?,
    val tsSubscriptionStartDate: String?,
    val tSubscriptionEndDate: String?,
    val balance: Double?,
    val triangleBalance: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(number)
        dest.writeString(tsSubscriptionStatus)
        dest.writeString(tsSubscriptionVersion)
        dest.writeString(tsSubscriptionStartDate)
        dest.writeString(tSubscriptionEndDate)
        // Parcel has no nullable double or int, so a 0/1 presence flag comes first, and the value
        // is written only when present. For example, balance 12.5 gives 1 then 12.5, while null
        // gives just 0.
        dest.writeInt(if (balance == null) 0 else 1)
        balance?.let { dest.writeDouble(it) }
        dest.writeInt(if (triangleBalance == null) 0 else 1)
        triangleBalance?.let { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCard> = object : Parcelable.Creator<LoyaltyCard> {
            // Each nullable number reads its flag first and reads the value only when the flag is
            // nonzero, mirroring writeToParcel. id is the only required string.
            override fun createFromParcel(source: Parcel): LoyaltyCard = LoyaltyCard(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<LoyaltyCard?> = arrayOfNulls(size)
        }
    }
}
