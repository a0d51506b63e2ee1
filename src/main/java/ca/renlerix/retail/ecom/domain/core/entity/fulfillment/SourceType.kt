/*
 * Parcels one source entry as a quantity int followed by three strings, and CREATOR reads them
 * back in that order. Fulfillment writes a list of these after a size count and rebuilds each one
 * through this creator.
 */
package ca.renlerix.retail.ecom.domain.core.entity.fulfillment

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SourceType(
    val quantity: Int,
    val etaEarliest: String,
    val etaLatest: String,
    val productSourceType: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeString(etaEarliest)
        parcel.writeString(etaLatest)
        parcel.writeString(productSourceType)
    }

    companion object CREATOR : Parcelable.Creator<SourceType> {
        override fun createFromParcel(parcel: Parcel): SourceType {
            // The non-null assertions hold for parcels made by writeToParcel, which writes only
            // non-null strings, and left-to-right argument evaluation keeps the reads in write
            // order.
            return SourceType(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SourceType?> {
            return arrayOfNulls(size)
        }
    }

}
