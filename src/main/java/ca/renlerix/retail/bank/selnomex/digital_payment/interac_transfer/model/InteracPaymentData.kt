package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Constructor for the data model for interac payment fragments
 *
 * @param transientReference The transient reference number for the transaction
 * @param amount The transaction amount
 * @param paymentAccount The payment card identifier
 * @param bankCardInfo The bank card information, or null
 */
@Instrumented
data class InteracPaymentData(
    val transientReference: String,
    val amount: String,
    val paymentAccount: String,
    val bankCardInfo: BankCardInfo?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transientReference)
        parcel.writeString(amount)
        parcel.writeString(paymentAccount)
        parcel.writeParcelable(bankCardInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteracPaymentData> {
        /**
         * The three strings are non-null properties, so a parcel written by writeToParcel never
         * yields null for them. bankCardInfo may be null, and readParcelable returns null for it.
         */
        override fun createFromParcel(parcel: Parcel): InteracPaymentData {
            return InteracPaymentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(InteracPaymentData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<InteracPaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
