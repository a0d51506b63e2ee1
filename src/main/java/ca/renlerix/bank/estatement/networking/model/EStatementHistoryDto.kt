/*
 * Holds a list of statement history items and parcels it as a count followed by each item's own
 * fields. createFromParcel reads the items back through EStatementItems.CREATOR.
 */
package ca.renlerix.bank.estatement.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EStatementHistoryDto(
    val historyItemsInfo: List<EStatementItems>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow. Two items write 2, then
        // each item's string.
        parcel.writeInt(historyItemsInfo.size)
        for (item in historyItemsInfo) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EStatementHistoryDto> {
        override fun createFromParcel(parcel: Parcel): EStatementHistoryDto {
            val size = parcel.readInt()
            val list = ArrayList<EStatementItems>(size)
            var i = 0
            // Reads exactly size items in a row. A size of 0 skips the loop and returns an empty
            // list.
            while (i != size) {
                list.add(EStatementItems.CREATOR.createFromParcel(parcel))
                i++
            }
            return EStatementHistoryDto(list)
        }

        override fun newArray(size: Int): Array<EStatementHistoryDto?> {
            return arrayOfNulls(size)
        }
    }
}
