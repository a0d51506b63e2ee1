/*
 * Parcels an id and a name as two strings, and createFromParcel reads id first, then name,
 * matching writeToParcel.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BundleTemplate(
    val id: String,
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BundleTemplate> {
        override fun createFromParcel(parcel: Parcel): BundleTemplate = with(parcel) {
            // The non-null assertions hold for parcels from writeToParcel, which writes only the
            // non-null properties.
            BundleTemplate(readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<BundleTemplate?> = arrayOfNulls(size)
    }

}
