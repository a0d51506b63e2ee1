/*
 * Holds one phone entry, a type and a value, which Gson fills from the serialized names and which
 * is passed between Android components as a Parcelable. writeToParcel and the creator must keep
 * the same field order, type first and then value.
 */
package ca.renlerix.bank.notifyme.network.model.retrievealertcontacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhonesItem(
    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val value: String
) : Parcelable {
    private class PhonesItemCreator : Parcelable.Creator<PhonesItem> {
        override fun createFromParcel(parcel: Parcel): PhonesItem {
            // Throws if either slot holds a null string.
            return PhonesItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhonesItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhonesItem> = PhonesItemCreator()
    }
}
