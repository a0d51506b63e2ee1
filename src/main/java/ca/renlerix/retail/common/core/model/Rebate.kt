package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A rebate.
 *
 * @property value the rebate value
 * @property unitPrice the unit price
 * @property quantityPer the quantity per
 * @property message the rebate message
 * @property pdfLink the rebate PDF link, may be null
 * @property dateRange the rebate [DateRange]
 */
data class Rebate(
    val value: Double,
    val message: String?,
    val unitPrice: Double,
    val quantityPer: Int,
    val pdfLink: String?,
    val dateRange: DateRange?,
    val isIumap: Boolean?,
    val isPercentage: Boolean?,
    val tooltipMessage: String?,
    val greyCopyMessage: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeString(message)
        dest.writeDouble(unitPrice)
        dest.writeInt(quantityPer)
        dest.writeString(pdfLink)
        // DateRange is written inline after a 0/1 presence flag, with no class name, so the reader
        // reads its two dates back directly.
        dest.writeInt(if (dateRange == null) 0 else 1)
        dateRange?.writeToParcel(dest, flags)
        // Each Boolean? takes two ints when set (the flag, then 1 or 0) and one int when null. For
        // example, false gives 1, 0 and null gives 0.
        dest.writeInt(if (isIumap == null) 0 else 1)
        isIumap?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeInt(if (isPercentage == null) 0 else 1)
        isPercentage?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(tooltipMessage)
        dest.writeString(greyCopyMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rebate> = object : Parcelable.Creator<Rebate> {
            // Reads in write order, with each flag read before the value it guards.
            override fun createFromParcel(source: Parcel): Rebate = Rebate(
                source.readDouble(),
                source.readString(),
                source.readDouble(),
                source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else DateRange(source.readSerializable() as java.util.Date, source.readSerializable() as java.util.Date),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Rebate?> = arrayOfNulls(size)
        }
    }
}
