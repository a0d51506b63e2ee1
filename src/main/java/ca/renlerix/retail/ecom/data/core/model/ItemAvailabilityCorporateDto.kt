/*
 * Holds corporate item availability from JSON, including two nested ETA objects, and flattens it
 * into an Android Parcel. Each nullable field is preceded by an int flag, 0 for null, so
 * writeToParcel and createFromParcel must walk the six fields in the same order.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.parcel2.ParcelIntegerWriter
import app.payment.model.ParcelWriter

@Instrumented
data class ItemAvailabilityCorporateDto(
    @SerializedName("MinOrderQty")
    val minOrderQty: Int? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,
    @SerializedName("bopisETA")
    val bopisETA: ItemAvailabilityCorporateEtaDto? = null,
    @SerializedName("sthETA")
    val sthETA: ItemAvailabilityCorporateEtaDto? = null,
    @SerializedName("MinETA")
    val minETA: Double? = null,
    @SerializedName("MaxETA")
    val maxETA: Double? = null
) : Parcelable {

    /**
     * For a null field only the 0 flag is written. The reader expects a present Int field as 1
     * followed by the value, so quantity = 5 must appear as 1 then 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (minOrderQty == null) dest.writeInt(0)
        else ParcelIntegerWriter.writeIntPair(dest, 1, minOrderQty)
        if (quantity == null) dest.writeInt(0)
        else ParcelIntegerWriter.writeIntPair(dest, 1, quantity)
        if (bopisETA == null) dest.writeInt(0)
        else {
            // The nested ETA writes its strings with no flag of its own, so this 1 is what tells
            // the reader to call its CREATOR.
            dest.writeInt(1)
            bopisETA.writeToParcel(dest, flags)
        }
        if (sthETA == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            sthETA.writeToParcel(dest, flags)
        }
        if (minETA == null) dest.writeInt(0)
        else ParcelWriter.writeIntAndDouble(dest, 1, minETA)
        if (maxETA == null) dest.writeInt(0)
        else ParcelWriter.writeIntAndDouble(dest, 1, maxETA)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemAvailabilityCorporateDto> = object : Parcelable.Creator<ItemAvailabilityCorporateDto> {
            // Each argument reads its flag and, only when the flag is not 0, the value; named
            // arguments are evaluated in the order they are written.
            override fun createFromParcel(parcel: Parcel) = ItemAvailabilityCorporateDto(
                minOrderQty = if (parcel.readInt() == 0) null else parcel.readInt(),
                quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                bopisETA = if (parcel.readInt() == 0) null else ItemAvailabilityCorporateEtaDto.CREATOR.createFromParcel(parcel),
                sthETA = if (parcel.readInt() == 0) null else ItemAvailabilityCorporateEtaDto.CREATOR.createFromParcel(parcel),
                minETA = if (parcel.readInt() == 0) null else parcel.readDouble(),
                maxETA = if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(len: Int) = arrayOfNulls<ItemAvailabilityCorporateDto?>(len)
        }
    }
}
