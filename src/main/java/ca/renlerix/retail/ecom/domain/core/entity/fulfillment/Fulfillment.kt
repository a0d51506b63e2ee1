/*
 * Carries a product's fulfillment flags, a delivery mode, optional stock counts and a list of
 * source entries, and flattens them into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: four booleans as ints, the mode string, a
 * presence int with the nested availability, then a count and each SourceType. The nested types
 * write and read their own fields.
 */
package ca.renlerix.retail.ecom.domain.core.entity.fulfillment

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Fulfillment(
    val orderableFromDc: Boolean = false,
    val isEligibleForExpressDelivery: Boolean = false,
    val isEligibleToPickupFromStore: Boolean = false,
    val isEligibleToShipHome: Boolean = false,
    val deliveryMode: String = "",
    val stockItemAvailability: ProductAvailability? = null,
    val sourceTypes: List<SourceType> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (orderableFromDc) 1 else 0)
        parcel.writeInt(if (isEligibleForExpressDelivery) 1 else 0)
        parcel.writeInt(if (isEligibleToPickupFromStore) 1 else 0)
        parcel.writeInt(if (isEligibleToShipHome) 1 else 0)
        parcel.writeString(deliveryMode)
        // Presence flag before the optional availability
        if (stockItemAvailability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The availability's two ints follow the flag directly, so the reader calls
            // ProductAvailability's creator only after reading 1.
            stockItemAvailability.writeToParcel(parcel, flags)
        }
        // The size is written first so the reader can presize its list and read exactly that many
        // entries; an empty list writes just 0.
        parcel.writeInt(sourceTypes.size)
        sourceTypes.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Fulfillment> {
        override fun createFromParcel(parcel: Parcel): Fulfillment {
            val orderableFromDc = parcel.readInt() != 0
            val isEligibleForExpressDelivery = parcel.readInt() != 0
            val isEligibleToPickupFromStore = parcel.readInt() != 0
            val isEligibleToShipHome = parcel.readInt() != 0
            // The assertion holds for parcels made by writeToParcel, which always writes the
            // non-null deliveryMode.
            val deliveryMode = parcel.readString()!!
            val stockItemAvailability =
                if (parcel.readInt() == 0) null else ProductAvailability.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val sourceTypes = ArrayList<SourceType>(size)
            repeat(size) {
                sourceTypes.add(SourceType.CREATOR.createFromParcel(parcel))
            }

            return Fulfillment(
                orderableFromDc,
                isEligibleForExpressDelivery,
                isEligibleToPickupFromStore,
                isEligibleToShipHome,
                deliveryMode,
                stockItemAvailability,
                sourceTypes
            )
        }

        override fun newArray(size: Int): Array<Fulfillment?> = arrayOfNulls(size)
    }

}
