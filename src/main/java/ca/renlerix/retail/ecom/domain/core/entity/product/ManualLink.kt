/*
 * Parcels a link made of an optional label and a required url, writing and reading the label
 * first.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ManualLink(val label: String?, val url: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ManualLink> {
        override fun createFromParcel(parcel: Parcel): ManualLink {
            // Only the url read uses !!, so a null label round-trips as null, while a null url
            // string throws on read.
            return ManualLink(
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ManualLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(url)
    }
}
