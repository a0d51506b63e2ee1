/*
 * Describes a customer's rewards card, with its identifiers, subscription strings, balances and
 * lock state, and parcels it for Account. Strings are written directly because Parcel strings may
 * be null. The nullable balance, triangleBalance and isRedemptionLocked each get an int presence
 * marker followed by the value. The writer uses imported helper calls for those marker-plus-value
 * pairs, so the reader's order is the contract those helpers must meet.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel2.ParcelIntegerWriter
import app.payment.model.ParcelWriter

import booleanwriter.ParcelBooleanWriter

data class LoyaltyCard(
    val id: String,
    val number: String?,
    val tsSubscriptionStatus: String?,
    val tsSubscriptionVersion: String?,
    val tsSubscriptionStartDate: String?,
    val tSubscriptionEndDate: String?,
    val balance: Double?,
    val triangleBalance: Int?,
    val isRedemptionLocked: Boolean?,
    /** The rewards card's type and sub type (the profile's triangleType). */
    val cardType: String? = null,
    val cardSubType: String? = null
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCard> = object : Parcelable.Creator<LoyaltyCard> {
            override fun createFromParcel(source: Parcel): LoyaltyCard {
                // Each nullable number is read as a marker and then the value. A marker of 0 gives
                // null; any other marker reads a double for balance, an int for triangleBalance,
                // or an int for isRedemptionLocked, where nonzero means true. Only id is required.
                return LoyaltyCard(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<LoyaltyCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(number)
        dest.writeString(tsSubscriptionStatus)
        dest.writeString(tsSubscriptionVersion)
        dest.writeString(tsSubscriptionStartDate)
        dest.writeString(tSubscriptionEndDate)
        if (balance == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writeIntAndDouble(dest, 1, balance)
        }
        if (triangleBalance == null) {
            dest.writeInt(0)
        } else {
            // After the marker 1, the reader takes one more int as the balance.
            ParcelIntegerWriter.writeIntPair(dest, 1, triangleBalance)
        }
        if (isRedemptionLocked == null) {
            dest.writeInt(0)
        } else {
            // After the marker 1, the reader takes one more int and treats any nonzero value as
            // true.
            ParcelBooleanWriter.writeIntAndBoolean(dest, 1, isRedemptionLocked)
        }
        dest.writeString(cardType)
        dest.writeString(cardSubType)
    }
}
