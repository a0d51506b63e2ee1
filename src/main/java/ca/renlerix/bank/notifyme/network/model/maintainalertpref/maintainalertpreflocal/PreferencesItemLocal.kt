/*
 * Mirrors PreferencesItem for the local models: an alert, an active flag, a list of
 * AlertDetailsItemLocal and a ChannelsItemLocal, mapped by Gson and parceled with the same layout.
 * writeToParcel and createFromParcel must keep the same field order, because nested objects are
 * written inline with no markers between them.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreferencesItemLocal(

	@field:SerializedName("alert")
	val alert: String,

	@field:SerializedName("activeFlag")
	val activeFlag: String,

	@field:SerializedName("alertDetails")
	val alertDetails: List<AlertDetailsItemLocal>,

	@field:SerializedName("channels")
	val channels: ChannelsItemLocal
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(alert)
		dest.writeString(activeFlag)
		// The size lets the reader stop at the right place; with zero details, the channels follow
		// right after this count.
		dest.writeInt(alertDetails.size)
		for (item in alertDetails) {
			item.writeToParcel(dest, flags)
		}
		channels.writeToParcel(dest, flags)
	}

	companion object CREATOR : Parcelable.Creator<PreferencesItemLocal> {
		override fun createFromParcel(parcel: Parcel): PreferencesItemLocal {
			val alert = parcel.readString()!!
			val activeFlag = parcel.readString()!!
			val size = parcel.readInt()
			val alertDetails = ArrayList<AlertDetailsItemLocal>(size)
			repeat(size) {
				alertDetails.add(AlertDetailsItemLocal.createFromParcel(parcel))
			}
			return PreferencesItemLocal(
				alert,
				activeFlag,
				alertDetails,
				ChannelsItemLocal.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<PreferencesItemLocal?> {
			return arrayOfNulls(size)
		}
	}

}
