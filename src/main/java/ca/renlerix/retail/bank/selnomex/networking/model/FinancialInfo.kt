/*
 * Describes a financial-institution account in which account number, transit number and
 * institution name are required, and city, province, country and institution number are optional.
 * It is Parcelable by hand: the seven strings are written in declaration order and read back in
 * that same order.
 */
package ca.renlerix.retail.bank.selnomex.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FinancialInfo(
    val accountNumber: String,
    val transitNumber: String,
    val fIName: String,
    val fICity: String?,
    val fIProvince: String?,
    val fICountry: String?,
    val fINumber: String?
) : Parcelable {

    /**
     * PaymentInfo writes this object inline into its own parcel, so changing the field count or
     * order here also changes PaymentInfo's parcel layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountNumber)
        dest.writeString(transitNumber)
        dest.writeString(fIName)
        dest.writeString(fICity)
        dest.writeString(fIProvince)
        dest.writeString(fICountry)
        dest.writeString(fINumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinancialInfo> {
            override fun createFromParcel(parcel: Parcel): FinancialInfo {
                // The first three reads use !!, so a parcel with null account, transit or
                // institution name throws NullPointerException.
                return FinancialInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()

                )
            }

            override fun newArray(size: Int): Array<FinancialInfo?> = arrayOfNulls(size)
        }
    }
}
