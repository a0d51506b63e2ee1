/*
 * Models a banking profile with its cards and passes it between Android components as a
 * Parcelable. writeToParcel writes the scalar fields in declaration order, the boolean as an int,
 * then a card count followed by each card's own writeToParcel output. BankAccountCreator reads
 * that same sequence back in the same order and hands each card to BankCardInfo.CREATOR. The field
 * order and encoding are the only contract between the two sides.
 */
package ca.renlerix.retail.bank.network.core.model

import android.os.Parcel
import android.os.Parcelable

data class BankAccount(
    @JvmField val userName: String,
    @JvmField val commonName: String,
    @JvmField val emailAddress: String?,
    @JvmField val emailAddressMaintenanceDate: String?,
    @JvmField val termsConditionsVersion: String?,
    @JvmField val profileState: String,
    @JvmField val type: String?,
    @JvmField val termsAndConditionAccepted: Boolean,
    @JvmField val bankCardInfo: List<BankCardInfo>
) : Parcelable {

    /** Returns only the primary cards. */
    fun getPrimaryBankCards(): ArrayList<BankCardInfo> =
        ArrayList<BankCardInfo>().apply {
            // Builds a new list on each call and keeps the cards in list order. The match ignores
            // case, so "primary" also qualifies, and an account with no such card gives an empty
            // list.
            bankCardInfo.forEach {
                if (it.accountRelationship.equals("PRIMARY", ignoreCase = true)) {
                    add(it)
                }
            }
        }

    /**
     * EMPTY's one card has an empty relationship, so calling getPrimaryBankCards on EMPTY returns
     * an empty list.
     */
    companion object {
        /** Default "empty account" placeholder. */
        @JvmField
        val EMPTY: BankAccount = BankAccount(
            userName = "",
            commonName = "",
            emailAddress = "",
            emailAddressMaintenanceDate = "",
            termsConditionsVersion = "",
            profileState = "",
            type = "",
            termsAndConditionAccepted = false,
            bankCardInfo = listOf(BankCardInfo.EMPTY)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BankAccount> = BankAccountCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userName)
        writeString(commonName)
        writeString(emailAddress)
        writeString(emailAddressMaintenanceDate)
        writeString(termsConditionsVersion)
        writeString(profileState)
        writeString(type)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        writeInt(if (termsAndConditionAccepted) 1 else 0)
        // Card count followed by each card, without per-item null markers
        writeInt(bankCardInfo.size)
        // Each card is written inline with no type header, so the reader must already know the
        // entries are BankCardInfo and read exactly this many of them.
        bankCardInfo.forEach { it.writeToParcel(dest, flags) }
    }

    class BankAccountCreator : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(source: Parcel): BankAccount {
            // Reads must follow the write order exactly. The !! on the three non-null fields
            // throws NullPointerException if a null string was read in their slot.
            val userName = source.readString()!!
            val commonName = source.readString()!!
            val emailAddress = source.readString()
            val emailAddressMaintenanceDate = source.readString()
            val termsConditionsVersion = source.readString()
            val profileState = source.readString()!!
            val type = source.readString()
            val termsAndConditionsAccepted = source.readInt()
            val bankCardInfoCount = source.readInt()
            // The count sets the list's starting capacity; a negative count, as a misaligned
            // parcel could give, makes the ArrayList constructor throw IllegalArgumentException.
            val bankCardInfoList = ArrayList<BankCardInfo>(bankCardInfoCount)
            repeat(bankCardInfoCount) {
                bankCardInfoList.add(BankCardInfo.CREATOR.createFromParcel(source))
            }

            return BankAccount(
                userName = userName,
                commonName = commonName,
                emailAddress = emailAddress,
                emailAddressMaintenanceDate = emailAddressMaintenanceDate,
                termsConditionsVersion = termsConditionsVersion,
                profileState = profileState,
                type = type,
                termsAndConditionAccepted = termsAndConditionsAccepted != 0,
                bankCardInfo = bankCardInfoList,
            )

        }
        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<BankAccount?> = arrayOfNulls(size)
    }
}
