/*
 * Holds one specification row with code, label, value and a visibility flag, written as three
 * strings and an int and read back in that same order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Specification(
    val code: String,
    val label: String,
    val value: String,
    val isVisible: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(value)
        // Visibility becomes 1 or 0; createFromParcel maps any nonzero int to true, so only 0
        // reads back as hidden.
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Specification> {
        override fun createFromParcel(parcelIn: Parcel): Specification {
            return Specification(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Specification?> {
            return arrayOfNulls(size)
        }
    }
}
