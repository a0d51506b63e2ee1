/*
 * Parcels the six nullable strings of one item record. writeToParcel writes them in declaration
 * order, and DetailsInfoHistoryCreator, found through CREATOR, reads them back by position. Any
 * null round-trips as null.
 */
package ca.renlerix.retail.bank.card.transactions.networking.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BankTransactionDetailsInfoHistory(
        val itemSKU: String?,
        val itemDesc: String?,
        val itemPrice: String?,
        val amtProvTax: String?,
        val amtGST: String?,
        val amtHST: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemSKU)
        dest.writeString(itemDesc)
        dest.writeString(itemPrice)
        dest.writeString(amtProvTax)
        dest.writeString(amtGST)
        dest.writeString(amtHST)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankTransactionDetailsInfoHistory> = DetailsInfoHistoryCreator()
    }

    @Instrumented
    class DetailsInfoHistoryCreator : Parcelable.Creator<BankTransactionDetailsInfoHistory> {
        override fun createFromParcel(parcel: Parcel): BankTransactionDetailsInfoHistory {
            // Reads follow constructor-argument order. Because every field is a String, swapping
            // two writes would not fail, but it would put values in the wrong fields.
            return BankTransactionDetailsInfoHistory(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BankTransactionDetailsInfoHistory?> {
            return arrayOfNulls(size)
        }
    }

}
