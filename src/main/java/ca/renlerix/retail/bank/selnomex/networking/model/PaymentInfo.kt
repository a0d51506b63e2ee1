/*
 * Holds an enrolment state, an optional enrolment date and transient reference, and optional bank
 * FinancialInfo, as a hand-written Parcelable. The nested FinancialInfo is written inline after an
 * int marker rather than as a separate parcelable. createFromParcel reads that marker to decide
 * whether to rebuild it from the following strings.
 */
package ca.renlerix.retail.bank.selnomex.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaymentInfo(
    val enrolState: String,
    val enrolmentDate: String?,
    val transientReference: String?,
    val bankFinancialInfo: FinancialInfo?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enrolState)
        dest.writeString(enrolmentDate)
        dest.writeString(transientReference)
        // The marker is 0 when the info is absent and 1 when the seven FinancialInfo strings
        // follow it.
        if (bankFinancialInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bankFinancialInfo.writeToParcel(dest, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo {
                return PaymentInfo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    when (parcel.readInt()) {
                        // Any nonzero marker, not only 1, counts as present; FinancialInfo.CREATOR
                        // then reads the next seven strings from this same parcel.
                        0 -> null
                        else -> FinancialInfo.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
        }
    }
}
