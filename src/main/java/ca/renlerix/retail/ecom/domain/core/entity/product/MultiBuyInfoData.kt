/*
 * Parcels a label and tooltip string pair, both required; the creator reads them in the same order
 * writeToParcel writes them.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MultiBuyInfoData(val label: String, val tooltip: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MultiBuyInfoData> {
        override fun createFromParcel(parcel: Parcel): MultiBuyInfoData {
            // Each readString result is forced with !!, so a null in either slot throws
            // NullPointerException during unparceling.
            return MultiBuyInfoData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MultiBuyInfoData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(tooltip)
    }
}
