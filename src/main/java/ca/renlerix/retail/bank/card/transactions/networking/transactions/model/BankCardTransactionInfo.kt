/*
 * Moves one card transaction between components as a parcel. writeToParcel emits all nineteen
 * fields in constructor order, and TransactionInfoCreator, reached through CREATOR, reads them
 * back by position. Adding, removing or reordering a field therefore means changing both lists
 * together. Unlike BankCardOffer, it uses no null markers: strings go through writeString, which
 * accepts null, and the four numeric fields are non-nullable and written raw.
 */
package ca.renlerix.retail.bank.card.transactions.networking.transactions.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BankCardTransactionInfo(
        val type: String,
        val amount: String,
        val merchantName: String?,
        val transDate: String,
        val postedDate: String?,
        val dateStmtBegin: String?,
        val transTime: String,
        val purchaserName: String?,
        val accountRelationship: String?,
        val merchantPostalCode: String?,
        val merchantCity: String?,
        val merchantStateProv: String?,
        val merchantCountry: String?,
        val merchantPhone: String?,
        val mccCategory: String?,
        val amountRemaining: Double,
        val numPaymentsRemaining: Int,
        val monthlyPayment: Double,
        val planLength: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(amount)
        dest.writeString(merchantName)
        // postedDate and dateStmtBegin may be null. writeString records that, and the matching
        // readString returns null for them.
        dest.writeString(transDate)
        dest.writeString(postedDate)
        dest.writeString(dateStmtBegin)
        dest.writeString(transTime)
        dest.writeString(purchaserName)
        dest.writeString(accountRelationship)
        dest.writeString(merchantPostalCode)
        dest.writeString(merchantCity)
        dest.writeString(merchantStateProv)
        dest.writeString(merchantCountry)
        dest.writeString(merchantPhone)
        dest.writeString(mccCategory)
        // The numeric tail is read as double, int, double, int. Swapping a readDouble and a
        // readInt would shift every later value.
        dest.writeDouble(amountRemaining)
        dest.writeInt(numPaymentsRemaining)
        dest.writeDouble(monthlyPayment)
        dest.writeInt(planLength)
    }

    @Instrumented
    class TransactionInfoCreator : Parcelable.Creator<BankCardTransactionInfo> {
        override fun createFromParcel(parcel: Parcel): BankCardTransactionInfo {
            // type, amount, transDate and transTime use !!, matching their non-null declarations.
            // A null in those slots throws NullPointerException instead of building the object.
            return BankCardTransactionInfo(parcel.readString()!!,
                                           parcel.readString()!!,
                                           parcel.readString(),
                                           parcel.readString()!!,
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString()!!,
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readString(),
                                           parcel.readDouble(),
                                           parcel.readInt(),
                                           parcel.readDouble(),
                                           parcel.readInt()
            )
        }

        /**
         * Parcel calls this when it reads arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<BankCardTransactionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankCardTransactionInfo> = TransactionInfoCreator()
    }
}
