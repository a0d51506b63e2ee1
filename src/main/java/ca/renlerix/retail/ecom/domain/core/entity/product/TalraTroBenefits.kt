/*
 * Holds three optional benefit values, a brand flag and two discounts, each parcelled as a
 * presence marker with the value following only when present.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import booleanwriter.ParcelBooleanWriter
import com.newrelic.agent.android.instrumentation.Instrumented
import app.payment.model.ParcelWriter

@Instrumented
data class TalraTroBenefits(
    val brand: Boolean?,
    val brandDiscount: Double?,
    val everydayDiscount: Double?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field writes only 0, so the reader takes null and moves on to the next marker
        // without reading a value.
        brand?.let {
            ParcelBooleanWriter.writeIntAndBoolean(out, 1, it)
        } ?: out.writeInt(0)
        brandDiscount?.let {
            // createFromParcel reads a nonzero marker and then one double, so the helper has to
            // write marker 1 followed by the discount for the fields to line up.
            ParcelWriter.writeIntAndDouble(out, 1, it)
        } ?: out.writeInt(0)
        everydayDiscount?.let {
            ParcelWriter.writeIntAndDouble(out, 1, it)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalraTroBenefits> {
        override fun createFromParcel(parcelIn: Parcel): TalraTroBenefits {
            return TalraTroBenefits(
                if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
                if (parcelIn.readInt() == 0) null else parcelIn.readDouble(),
                if (parcelIn.readInt() == 0) null else parcelIn.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TalraTroBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
