/*
 * Holds one transaction's result fields and parcels them. writeToParcel writes the seven fields in
 * order, and DetailsHistoryCreator, via CREATOR, reads them in the same order. reasonCode is the
 * only field that is not a string. It is guarded by an int flag, so its presence decides whether
 * an extra int follows.
 */
package ca.renlerix.retail.bank.card.transactions.networking.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import app.parcel2.ParcelIntegerWriter

@Instrumented
data class BankTransactionDetailsHistory(
        val result: String?,
        val reasonCode: Int?,
        val reason: String?,
        val posEntry: String?,
        val exchangeRate: String?,
        val amtOrigTran: String?,
        val currencyCode: String?
) : Parcelable {
    /**
     * Builds an all-null instance. Parcelling it writes a null result, a lone 0 for reasonCode and
     * five null strings.
     */
    constructor() : this(null, null, null, null, null, null, null)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        // For a reasonCode of 12, the creator reads a nonzero flag and then 12. For null, it reads
        // 0, skips the value and moves on to reason.
        if (reasonCode != null) {
            ParcelIntegerWriter.writeIntPair(dest, 1, reasonCode)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(reason)
        dest.writeString(posEntry)
        dest.writeString(exchangeRate)
        dest.writeString(amtOrigTran)
        dest.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankTransactionDetailsHistory> = DetailsHistoryCreator()
    }

    @Instrumented
    class DetailsHistoryCreator : Parcelable.Creator<BankTransactionDetailsHistory> {
        override fun createFromParcel(parcel: Parcel): BankTransactionDetailsHistory {
            return BankTransactionDetailsHistory(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BankTransactionDetailsHistory?> {
            return arrayOfNulls(size)
        }
    }

}
