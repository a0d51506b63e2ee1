/*
 * Carries a transient reference, a state and a list of PreferencesItem as one Gson-mapped,
 * parcelable object. writeToParcel writes the two strings, then the list size, then each item
 * inline with no separator. createFromParcel reads the size back to know how many nested items to
 * pull.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaintainAlertPreferencesDto(

	@field:SerializedName("transientReference")
	val transientReference: String,

	@field:SerializedName("state")
	val state: String,

	@field:SerializedName("preferences")
	val preferences: List<PreferencesItem>
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(transientReference)
		dest.writeString(state)
		dest.writeInt(preferences.size)
		for (item in preferences) {
			item.writeToParcel(dest, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<MaintainAlertPreferencesDto> {
		override fun createFromParcel(parcel: Parcel): MaintainAlertPreferencesDto {
			val transientReference = parcel.readString()!!
			val state = parcel.readString()!!
			// For example, a dto holding one preference with no details reads back as
			// transientReference, state, 1, alert, activeFlag, 0, sms, email.
			val size = parcel.readInt()
			val preferences = ArrayList<PreferencesItem>(size)
			repeat(size) {
				preferences.add(PreferencesItem.createFromParcel(parcel))
			}
			return MaintainAlertPreferencesDto(
				transientReference,
				state,
				preferences
			)
		}

		override fun newArray(size: Int): Array<MaintainAlertPreferencesDto?> {
			return arrayOfNulls(size)
		}
	}

}
