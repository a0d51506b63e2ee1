/*
 * Holds one transaction as an immutable value and lets Android pass it between components as a
 * Parcel. writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order to rebuild the object. Adding, removing or reordering a field
 * means changing both methods together.
 */
package ca.renlerix.retail.loyalty.transactions.core.model

import android.os.Parcel
import android.os.Parcelable

import transactiontype.TransactionType


import java.util.Date

data class Transaction(
    val id: String?,
    val date: Date,
    val storeName: String,
    val type: TransactionType,
    val amount: Double,
    val dollars: Double,
    val bannerType: String,
    val redeemedAmount: Double,
    val baseCreditPointsDollars: Double,
    val bonusPointsDollars: Double,
    val selectBonusDollars: Double,
    val labelAndAmount: Pair<TransactionType, Double>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(date)
        parcel.writeString(storeName)
        // The enum is stored by name rather than ordinal, so reordering TransactionType constants
        // is harmless, but renaming or removing one makes valueOf throw when a parcel is read
        // back.
        parcel.writeString(type.name)
        parcel.writeDouble(amount)
        parcel.writeDouble(dollars)
        parcel.writeString(bannerType)
        parcel.writeDouble(redeemedAmount)
        parcel.writeDouble(baseCreditPointsDollars)
        parcel.writeDouble(bonusPointsDollars)
        parcel.writeDouble(selectBonusDollars)
        // A kotlin.Pair goes through Java serialization and may be null.
        parcel.writeSerializable(labelAndAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {

        /**
         * A null id survives the round trip, while a null storeName or bannerType fails on !!. The
         * Pair cast is unchecked.
         */
        override fun createFromParcel(parcelIn: Parcel): Transaction {
            return Transaction(
                parcelIn.readString(),
                parcelIn.readSerializable() as Date,
                parcelIn.readString()!!,
                TransactionType.valueOf(parcelIn.readString()!!),
                parcelIn.readDouble(),
                parcelIn.readDouble(),
                parcelIn.readString()!!,
                parcelIn.readDouble(),
                parcelIn.readDouble(),
                parcelIn.readDouble(),
                parcelIn.readDouble(),
                parcelIn.readSerializable() as Pair<TransactionType, Double>?
            )
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }

}
