/*
 * Stores the eight parts of a civic address and lets Android copy them through a Parcel. Values
 * are written and read purely by position. writeToParcel and createFromParcel must therefore list
 * the properties in identical order, and a new property needs an entry in each.
 */
package ca.renlerix.bank.postal.address.networking.model.searchviaId

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SearchResidenceAddressSavedData(
    val civicSubBuilding: String,
    val civicAddressLine1: String,
    val civicAddressLine2: String,
    val civicAddressCity: String,
    val civicAddressProvince: String,
    val civicAddressProvinceName: String,
    val civicAddressPostalCode: String,
    val civicAddressCountryIso2: String,
) : Parcelable {
    // Parcelable implementation
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Positions here line up one for one with the reads in createFromParcel.
        dest.writeString(civicSubBuilding)
        dest.writeString(civicAddressLine1)
        dest.writeString(civicAddressLine2)
        dest.writeString(civicAddressCity)
        dest.writeString(civicAddressProvince)
        dest.writeString(civicAddressProvinceName)
        dest.writeString(civicAddressPostalCode)
        dest.writeString(civicAddressCountryIso2)
    }

    override fun describeContents(): Int {
        // Zero signals that the parcel contains no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResidenceAddressSavedData> {
        override fun newArray(size: Int): Array<SearchResidenceAddressSavedData?> {
            // The returned array is sized but holds only nulls until the caller fills it.
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SearchResidenceAddressSavedData {
            // Any slot that was written as null makes its readString()!! throw
            // NullPointerException, so no object is built.
            return SearchResidenceAddressSavedData(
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
