/*
 * Parcels a list of BankCardTransactionInfo entries. writeToParcel hands a copy of the list to
 * ParcelListWriter and writes each entry from the returned iterator. TransactionsHistoryCreator
 * reads a leading int as the count and rebuilds the list with BankCardTransactionInfo.CREATOR.
 */
package ca.renlerix.retail.bank.card.transactions.networking.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import app.offers.model2.ParcelHelper
import Na.ParcelListWriter

@Instrumented
data class BankTransactionsHistory(val transactions: List<BankCardTransactionInfo>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = ParcelListWriter.writeSizeAndGetIterator(ArrayList(transactions), dest)
        iterator.forEach {
            (it as BankCardTransactionInfo).writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankTransactionsHistory> = TransactionsHistoryCreator()
    }

    @Instrumented
    class TransactionsHistoryCreator : Parcelable.Creator<BankTransactionsHistory> {
        override fun createFromParcel(parcel: Parcel): BankTransactionsHistory {
            // The first int is the entry count and also sets the ArrayList's initial capacity. A
            // count of 0 skips the loop and yields an empty history.
            val size = parcel.readInt()
            val transactionsList = ArrayList<BankCardTransactionInfo>(size)
            var readSize = 0
            // The loop ends only when readItemFromParcel returns a value equal to size, and each
            // call's result replaces readSize.
            while (readSize != size) {
                readSize = ParcelHelper.readItemFromParcel(
                        BankCardTransactionInfo.CREATOR,
                        parcel, transactionsList, readSize, 1)
            }
            return BankTransactionsHistory(transactionsList)
        }

        override fun newArray(size: Int): Array<BankTransactionsHistory?> {
            return arrayOfNulls(size)
        }
    }
}
