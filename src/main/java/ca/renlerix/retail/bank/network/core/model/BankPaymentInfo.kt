/*
 * Carries a card account's balance, statement, payment and enrolment details, mostly as nullable
 * strings, plus a list of billing dates and one flag, and parcels them. writeToParcel writes
 * twenty-two strings, the billing-date list, an int for the flag and one final string.
 * BankPaymentInfoCreator reads them back in exactly that sequence. Amounts and dates stay strings
 * here, with no parsing or checks.
 */
package ca.renlerix.retail.bank.network.core.model

import android.os.Parcel
import android.os.Parcelable

data class BankPaymentInfo(
    @JvmField val rewardBalance: String?,
    @JvmField val transientReference: String,
    @JvmField val productCode: String,
    @JvmField val state: String,
    @JvmField val payEnrolmentState: String?,
    @JvmField val notifyMeEnrolmentState: String?,
    @JvmField val creditProtectorState: String?,
    @JvmField val idProtectorState: String?,
    @JvmField val lastStatementDate: String?,
    @JvmField val nextStatementDate: String?,
    @JvmField val currentBalanceAmt: String?,
    @JvmField val creditLimitAmt: String?,
    @JvmField val availableCreditAmt: String?,
    @JvmField val paymentDueDate: String?,
    @JvmField val minPaymentDueAmt: String?,
    @JvmField val statementDueAmt: String?,
    @JvmField val lastPaymentDate: String?,
    @JvmField val lastPaymentAmt: String?,
    @JvmField val pastDueAmt: String?,
    @JvmField val lastAccessDateTime: String?,
    @JvmField val statementBalanceDueAmt: String?,
    @JvmField val requestedPTPDate: String?,
    @JvmField val billingDates: List<String>,
    @JvmField val isTemporaryBrilaTor: Boolean,
    @JvmField val statementAmtFullPmt: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only transientReference, productCode and state are non-null strings. Every other string may
     * be written as null, which writeString records so that readString returns null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rewardBalance)
        writeString(transientReference)
        writeString(productCode)
        writeString(state)
        writeString(payEnrolmentState)
        writeString(notifyMeEnrolmentState)
        writeString(creditProtectorState)
        writeString(idProtectorState)
        writeString(lastStatementDate)
        writeString(nextStatementDate)
        writeString(currentBalanceAmt)
        writeString(creditLimitAmt)
        writeString(availableCreditAmt)
        writeString(paymentDueDate)
        writeString(minPaymentDueAmt)
        writeString(statementDueAmt)
        writeString(lastPaymentDate)
        writeString(lastPaymentAmt)
        writeString(pastDueAmt)
        writeString(lastAccessDateTime)
        writeString(statementBalanceDueAmt)
        writeString(requestedPTPDate)
        // Written as its size followed by each string. createStringArrayList returns null only for
        // a list written as null, which this non-null field never is, so the reader's !! holds for
        // parcels written by this method.
        writeStringList(billingDates)
        // Encoded as 1 or 0 and decoded as any non-zero value. statementAmtFullPmt comes after it,
        // so adding a field anywhere but the end shifts every later read.
        writeInt(if (isTemporaryBrilaTor) 1 else 0)
        writeString(statementAmtFullPmt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankPaymentInfo> = BankPaymentInfoCreator()
    }

    class BankPaymentInfoCreator : Parcelable.Creator<BankPaymentInfo> {
        override fun createFromParcel(source: Parcel): BankPaymentInfo {
            // Named arguments are evaluated in the order written here, not in the constructor's
            // order, so this list must follow the write sequence line for line. Swapping two lines
            // would silently swap their values.
            return BankPaymentInfo(
                rewardBalance = source.readString(),
                transientReference = source.readString()!!,
                productCode = source.readString()!!,
                state = source.readString()!!,
                payEnrolmentState = source.readString(),
                notifyMeEnrolmentState = source.readString(),
                creditProtectorState = source.readString(),
                idProtectorState = source.readString(),
                lastStatementDate = source.readString(),
                nextStatementDate = source.readString(),
                currentBalanceAmt = source.readString(),
                creditLimitAmt = source.readString(),
                availableCreditAmt = source.readString(),
                paymentDueDate = source.readString(),
                minPaymentDueAmt = source.readString(),
                statementDueAmt = source.readString(),
                lastPaymentDate = source.readString(),
                lastPaymentAmt = source.readString(),
                pastDueAmt = source.readString(),
                lastAccessDateTime = source.readString(),
                statementBalanceDueAmt = source.readString(),
                requestedPTPDate = source.readString(),
                billingDates = source.createStringArrayList()!!,
                isTemporaryBrilaTor = source.readInt() != 0,
                statementAmtFullPmt = source.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<BankPaymentInfo?> = arrayOfNulls(size)
    }
}
