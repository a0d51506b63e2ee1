/*
 * Holds one selected phone with its verification status, type and value, filled by Gson from the
 * serialized names and carried as a Parcelable inside the contacts response.
 */
package ca.renlerix.bank.notifyme.network.model.retrievealertcontacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectedPhonesItem(
    @SerializedName("verificationStatus")
    val verificationStatus: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val value: String
) : Parcelable {
    private class SelectedPhonesItemCreator : Parcelable.Creator<SelectedPhonesItem> {
        override fun createFromParcel(parcel: Parcel): SelectedPhonesItem {
            // Arguments are read in the exact order writeToParcel writes them: verification
            // status, type, value. A null string in any slot throws.
            return SelectedPhonesItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedPhonesItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verificationStatus)
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedPhonesItem> = SelectedPhonesItemCreator()
    }
}
