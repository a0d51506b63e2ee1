/*
 * Pairs an option name with two WarrantyOption values. Parceling writes the name first, then hands
 * each option to WarrantyOption's own writer, and createFromParcel rebuilds both through
 * WarrantyOption.CREATOR in the same order.
 */
package ca.renlerix.retail.ecom.domain.core.tireWarranty.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class TireWarrantiesComparison(
    public val optionName: String,
    public val firstWarrantyOptionValue: WarrantyOption,
    public val secondWarrantyOptionValue: WarrantyOption,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            writeString(optionName)
            // The options carry no separators, so the reader depends on first being written before
            // second. Writing them in the other order without changing the reader would swap the
            // two values.
            firstWarrantyOptionValue.writeToParcel(dest, flags)
            secondWarrantyOptionValue.writeToParcel(dest, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<TireWarrantiesComparison> {
        override fun createFromParcel(parcel: Parcel): TireWarrantiesComparison {
            return TireWarrantiesComparison(
                parcel.readString()!!,
                WarrantyOption.CREATOR.createFromParcel(parcel),
                WarrantyOption.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TireWarrantiesComparison?> {
            return arrayOfNulls(size)
        }
    }
}
