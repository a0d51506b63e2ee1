/*
 * Holds one card's state, relationship, masked number and reference data, all as strings, and
 * parcels them as eight strings in declaration order. BankCardInfoCreator rebuilds the object with
 * positional arguments, so the constructor order, write order and read order must stay aligned.
 */
package ca.renlerix.retail.bank.network.core.model

import android.os.Parcel
import android.os.Parcelable

data class BankCardInfo(
    @JvmField val state: String,
    @JvmField val accountRelationship: String,
    @JvmField val maskedCardNumber: String,
    @JvmField val productCode: String,
    @JvmField val transientReference: String,
    @JvmField val isDefault: String,
    @JvmField val cardType: String,
    @JvmField val loyaltyNumber: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes no count or null marker for the card as a whole, so BankAccount can place cards back
     * to back in its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(state)
        writeString(accountRelationship)
        writeString(maskedCardNumber)
        writeString(productCode)
        writeString(transientReference)
        writeString(isDefault)
        writeString(cardType)
        writeString(loyaltyNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankCardInfo> = BankCardInfoCreator()

        /**
         * EMPTY uses an empty string for loyaltyNumber, where a card read from a parcel may have
         * null.
         */
        @JvmField
        val EMPTY = BankCardInfo(
            state = "",
            accountRelationship = "",
            maskedCardNumber = "",
            productCode = "",
            transientReference = "",
            isDefault = "",
            cardType = "",
            loyaltyNumber = ""
        )
    }

    class BankCardInfoCreator : Parcelable.Creator<BankCardInfo> {
        override fun createFromParcel(source: Parcel): BankCardInfo {
            // Positional arguments are evaluated left to right, so the eighth read fills
            // loyaltyNumber, the only field allowed to come back null.
            return BankCardInfo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<BankCardInfo?> = arrayOfNulls(size)
    }
}
