/*
 * Carries one product specification as an optional code plus label and value strings and moves it
 * between Android components as a Parcelable. The writer and the CREATOR must keep one field
 * order: a presence int for code, the code's name only when it is present, then label, then value.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import catalog.SpecificationCode
import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProductSpecifications(
    val code: SpecificationCode?,
    val label: String,
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val notNull = 1
        val isNull = 0
        if (code == null) {
            parcel.writeInt(isNull)
        } else {
            parcel.writeInt(notNull)
            parcel.writeString(code.name)
        }
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSpecifications> {
        override fun createFromParcel(parcelIn: Parcel): ProductSpecifications {
            // A 0 marker yields a null code without reading a name; any other marker means the
            // next string is turned back into a code through valueOf.
            return ProductSpecifications(
                if (parcelIn.readInt() == 0) null else SpecificationCode.valueOf(parcelIn.readString()!!),
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductSpecifications?> {
            return arrayOfNulls(size)
        }
    }
}
