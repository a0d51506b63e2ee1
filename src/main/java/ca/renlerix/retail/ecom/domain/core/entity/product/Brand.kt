/*
 * Parcels a label and a URL as two strings and rebuilds them in the same order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Brand(
    val label: String,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand =
            with(parcel) { Brand(readString()!!, readString()!!) }

        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }

}
