/*
 * Holds a tax type label and amount, parceled as a string then a double and read back in that
 * order.
 */
package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A taxes.
 *
 * @property type the taxes type
 * @property value the taxes value
 */
data class Taxes(
    val type: String,
    val value: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Taxes> = object : Parcelable.Creator<Taxes> {
            // A null type string read from the parcel fails at the !! rather than producing a
            // Taxes.
            override fun createFromParcel(source: Parcel): Taxes = Taxes(
                source.readString()!!,
                source.readDouble()
            )
            override fun newArray(size: Int): Array<Taxes?> = arrayOfNulls(size)
        }
    }
}
