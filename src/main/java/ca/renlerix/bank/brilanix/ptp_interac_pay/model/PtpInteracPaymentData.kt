/*
 * Parcelable holder for an Interac payment's reference, amounts, account, optional card info and
 * request date. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances from a Parcel.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

data class PtpInteracPaymentData(
    val transientReference: String,
    val amount: String,
    val pastDueAmount: String,
    val paymentAccount: String,
    val bankCardInfo: BankCardInfo?,
    val ptpRequestDate: String
) : Parcelable {
    /**
     * The read order must mirror writeToParcel; each !! throws if a string slot holds null, which
     * the non-null writes never produce.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(PtpInteracPaymentData::class.java.classLoader),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(transientReference)
            writeString(amount)
            writeString(pastDueAmount)
            writeString(paymentAccount)
            // bankCardInfo is nullable; a null card is written and read back as null.
            writeParcelable(bankCardInfo, flags)
            writeString(ptpRequestDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PtpInteracPaymentData> {
        override fun createFromParcel(parcel: Parcel): PtpInteracPaymentData {
            return PtpInteracPaymentData(parcel)
        }

        override fun newArray(size: Int): Array<PtpInteracPaymentData?> {
            // Entries stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }
}
