/*
 * Wraps a Gson-filled list of PreferencesItem entries, a type shared with the maintain-preferences
 * model, and carries it as a Parcelable. The parcel holds the list size, then for each entry a 0
 * or 1 flag, followed by the item's own fields when the flag is 1.
 */
package ca.renlerix.bank.notifyme.network.model.retrievealertpref

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.bank.notifyme.network.model.maintainalertpref.PreferencesItem
import com.google.gson.annotations.SerializedName

data class RetrieveAlertPreferenceResponse(
    @SerializedName("preferences")
    var preferences: List<PreferencesItem?>
) : Parcelable {
    private class RetrieveAlertPreferenceResponseCreator : Parcelable.Creator<RetrieveAlertPreferenceResponse> {
        override fun createFromParcel(parcel: Parcel): RetrieveAlertPreferenceResponse {
            return RetrieveAlertPreferenceResponse(
                arrayListOf<PreferencesItem?>().apply {
                    repeat(parcel.readInt()) {
                        // A 0 flag restores a null entry, so nulls keep their positions across the
                        // round trip.
                        add(if (parcel.readInt() == 0) null else PreferencesItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RetrieveAlertPreferenceResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(preferences.size)
        for (p in preferences) {
            if (p == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                p.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetrieveAlertPreferenceResponse> = RetrieveAlertPreferenceResponseCreator()
    }
}
