/*
 * Holds a store service as a type string and a value string, parcelled as two strings with type
 * first and read back by createFromParcel in the same order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SelectedStoreService(
    val type: String,
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedStoreService> {
        override fun createFromParcel(parcelIn: Parcel): SelectedStoreService {
            // The !! means a null string read from the parcel throws instead of building an
            // instance with a null field.
            return SelectedStoreService(
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedStoreService?> {
            return arrayOfNulls(size)
        }
    }
}
