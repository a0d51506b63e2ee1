/*
 * Wraps a list of PreferencesItemLocal that may contain null entries, mapped by Gson from the
 * preferences key and parceled as a count followed by one flagged entry per element.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetrieveAlertPreferenceLocal(

	@field:SerializedName("preferences")
	val preferences: List<PreferencesItemLocal?>
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(preferences.size)
		for (item in preferences) {
			// each entry is preceded by a presence flag: 0 for null, 1 otherwise
			if (item == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				item.writeToParcel(dest, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<RetrieveAlertPreferenceLocal> {
		override fun createFromParcel(parcel: Parcel): RetrieveAlertPreferenceLocal {
			val size = parcel.readInt()
			val preferences = ArrayList<PreferencesItemLocal?>(size)
			repeat(size) {
				// A flag of 0 adds null and any other value reads a full item; for example, [null,
				// item] is written as 2, 0, 1 and then the item fields, and it reads back as the
				// same two-element list.
				preferences.add(if (parcel.readInt() == 0) null else PreferencesItemLocal.createFromParcel(parcel))
			}
			return RetrieveAlertPreferenceLocal(
				preferences
			)
		}

		override fun newArray(size: Int): Array<RetrieveAlertPreferenceLocal?> {
			return arrayOfNulls(size)
		}
	}

}
