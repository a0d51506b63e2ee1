/*
 * Captures a product's stock state: availability, sale and clearance flags, store and corporate
 * quantities, the time of the check, an optional ETA period, an optional aisle and optional
 * alternate locations. writeToParcel and createFromParcel walk the fields in one fixed order and
 * hand nested EtaPeriod and AltLocations values to their own parcel code, so a field change must
 * be made in both methods together.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import catalog.Availability
import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.ZonedDateTime

@Instrumented
data class StockInfo(
    val availability: Availability,
    val isSellable: Boolean,
    val isOrderable: Boolean,
    val isStoreClearance: Boolean,
    val isExclusive: Boolean,
    val stockQuantity: Int,
    val corporateQuantity: Int,
    val checkTime: ZonedDateTime,
    val etaPeriod: EtaPeriod?,
    val aisle: String?,
    val altLocations: List<AltLocations>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by its name and restored through valueOf, so reading depends on the constant
        // names staying the same.
        parcel.writeString(availability.name)
        parcel.writeInt(if (isSellable) 1 else 0)
        parcel.writeInt(if (isOrderable) 1 else 0)
        parcel.writeInt(if (isStoreClearance) 1 else 0)
        parcel.writeInt(if (isExclusive) 1 else 0)
        parcel.writeInt(stockQuantity)
        parcel.writeInt(corporateQuantity)
        // The timestamp is written as one serialized object and cast back to ZonedDateTime on
        // read.
        parcel.writeSerializable(checkTime)
        // Nullable nested values are prefixed with 1 when present and 0 when absent; the reader
        // checks this marker before calling the nested CREATOR.
        etaPeriod?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Written without a marker because writeString accepts null and the reader keeps aisle as
        // String?.
        parcel.writeString(aisle)
        altLocations?.let {
            parcel.writeInt(1)
            // element count precedes the elements
            parcel.writeInt(it.size)
            it.forEach { location ->
                location.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StockInfo> {
        override fun createFromParcel(parcelIn: Parcel): StockInfo {
            return StockInfo(
                Availability.valueOf(parcelIn.readString()!!),
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt() != 0,
                parcelIn.readInt(),
                parcelIn.readInt(),
                parcelIn.readSerializable() as ZonedDateTime,
                if (parcelIn.readInt() == 0) null else EtaPeriod.CREATOR.createFromParcel(parcelIn),
                parcelIn.readString(),
                if (parcelIn.readInt() == 0) null else {
                    // For example, a presence marker 1 then a count of 2 make the reader build a
                    // list from the next two AltLocations records.
                    val size = parcelIn.readInt()
                    ArrayList<AltLocations>(size).apply {
                        repeat(size) {
                            add(AltLocations.CREATOR.createFromParcel(parcelIn))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<StockInfo?> {
            return arrayOfNulls(size)
        }
    }
}
