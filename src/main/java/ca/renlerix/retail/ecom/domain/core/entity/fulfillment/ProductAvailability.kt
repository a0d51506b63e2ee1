/*
 * Holds two stock counts and parcels them as two ints, dcQuantity then storeQuantity.
 * createFromParcel reads them back in that order because Kotlin evaluates constructor arguments
 * left to right, so swapping either side would exchange the two quantities.
 */
package ca.renlerix.retail.ecom.domain.core.entity.fulfillment

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProductAvailability(val dcQuantity: Int, val storeQuantity: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dcQuantity)
        parcel.writeInt(storeQuantity)
    }

    companion object CREATOR : Parcelable.Creator<ProductAvailability> {
        override fun createFromParcel(parcel: Parcel): ProductAvailability {
            return ProductAvailability(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductAvailability?> = arrayOfNulls(size)
    }

}
