/*
 * Holds labels, link text and a comparison table, and parcels the table right after its props
 * string rather than last as in the constructor. writeToParcel writes the props string, the table
 * count and each TireWarrantiesComparison, then the four remaining strings. createFromParcel reads
 * in that same order and builds the object only at the end, passing the table last. hashCode and
 * toString follow the same props-then-table order, while equality stays the generated one over all
 * six properties.
 */
package ca.renlerix.retail.ecom.domain.core.tireWarranty.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class TireWarrantyAdvantage(
    public val tireReplacementAdvantageInformationTableProps: String,
    public val viewTireWarrantyInformationText: String,
    public val viewTireWarrantyInformationTextLink: String,
    public val availabilityLabel: String,
    public val unavailabilityLabel: String,
    public val tireReplacementAdvantageInformationTable: ArrayList<TireWarrantiesComparison>,
) : Parcelable {

    // Written out so the table follows its props, unlike the constructor order
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so moving a field to another
        // position changes the result. The table's hash is derived from its elements.
        var result = tireReplacementAdvantageInformationTableProps.hashCode()
        result = result * 31 + tireReplacementAdvantageInformationTable.hashCode()
        result = result * 31 + viewTireWarrantyInformationText.hashCode()
        result = result * 31 + viewTireWarrantyInformationTextLink.hashCode()
        result = result * 31 + availabilityLabel.hashCode()
        result = result * 31 + unavailabilityLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "TireWarrantyAdvantage(tireReplacementAdvantageInformationTableProps=" +
            tireReplacementAdvantageInformationTableProps +
            ", tireReplacementAdvantageInformationTable=" + tireReplacementAdvantageInformationTable +
            ", viewTireWarrantyInformationText=" + viewTireWarrantyInformationText +
            ", viewTireWarrantyInformationTextLink=" + viewTireWarrantyInformationTextLink +
            ", availabilityLabel=" + availabilityLabel +
            ", unavailabilityLabel=" + unavailabilityLabel + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            writeString(tireReplacementAdvantageInformationTableProps)

            // The size is written ahead of the entries so the reader knows how many comparisons to
            // rebuild before the four strings resume.
            writeInt(tireReplacementAdvantageInformationTable.size)
            tireReplacementAdvantageInformationTable.forEach {
                it.writeToParcel(dest, flags)
            }

            writeString(viewTireWarrantyInformationText)
            writeString(viewTireWarrantyInformationTextLink)
            writeString(availabilityLabel)
            writeString(unavailabilityLabel)
        }
    }

    public companion object CREATOR : Parcelable.Creator<TireWarrantyAdvantage> {
        override fun createFromParcel(parcel: Parcel): TireWarrantyAdvantage {
            // The table is read into locals first because in the parcel it sits between the props
            // and the other strings, while the constructor takes it last.
            val tableProps = parcel.readString()!!
            val size = parcel.readInt()
            val table = ArrayList<TireWarrantiesComparison>(size)
            repeat(size) {
                table.add(TireWarrantiesComparison.CREATOR.createFromParcel(parcel))
            }
            return TireWarrantyAdvantage(
                tableProps,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                table,
            )
        }

        override fun newArray(size: Int): Array<TireWarrantyAdvantage?> {
            return arrayOfNulls(size)
        }
    }
}
