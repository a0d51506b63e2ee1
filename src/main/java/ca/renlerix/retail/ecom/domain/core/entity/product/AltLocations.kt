/*
 * Parcels two optional strings, aisle then code, and reads them back in the same order. Both
 * default to null, and because readString results are passed on without assertions, nulls
 * round-trip as null.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AltLocations(
    val aisle: String? = null,
    val code: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aisle)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AltLocations> {
        override fun createFromParcel(parcel: Parcel): AltLocations = AltLocations(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<AltLocations?> = arrayOfNulls(size)
    }
}
