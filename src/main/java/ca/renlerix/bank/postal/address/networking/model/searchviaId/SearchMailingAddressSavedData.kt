/*
 * Holds eight address strings and carries them across an Android Parcel. writeToParcel writes the
 * fields in declaration order, and CREATOR reads them back in that same order. Any added, removed
 * or reordered field must change both methods together, or values land in the wrong property.
 */
package ca.renlerix.bank.postal.address.networking.model.searchviaId

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SearchMailingAddressSavedData(
    val subBuilding: String,
    val addressLine1: String,
    val addressLine2: String,
    val addressCity: String,
    val addressProvince: String,
    val addressProvinceName: String,
    val addressPostalCode: String,
    val addressCountryIso2: String,
) : Parcelable {
    // Parcelable implementation
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        dest.writeString(subBuilding)
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressCity)
        dest.writeString(addressProvince)
        dest.writeString(addressProvinceName)
        dest.writeString(addressPostalCode)
        dest.writeString(addressCountryIso2)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that no file descriptors are stored in the parcel.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMailingAddressSavedData> {
        override fun newArray(size: Int): Array<SearchMailingAddressSavedData?> {
            // The array comes back filled with nulls for the caller to populate.
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SearchMailingAddressSavedData {
            // Each readString()!! throws NullPointerException if that slot in the parcel holds
            // null.
            return SearchMailingAddressSavedData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,

            )
        }
    }
}
