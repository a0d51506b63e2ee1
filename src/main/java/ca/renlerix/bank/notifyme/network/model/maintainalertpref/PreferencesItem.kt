/*
 * Describes one alert preference: its alert name, active flag, detail list and channels, mapped by
 * Gson and parceled by passing the work to AlertDetailsItem and ChannelsItem. Nested items are
 * written inline, so the reader must consume the same fields in the same order, ending with the
 * channels.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreferencesItem(

	@field:SerializedName("alert")
	val alert: String,

	@field:SerializedName("activeFlag")
	val activeFlag: String,

	@field:SerializedName("alertDetails")
	val alertDetails: List<AlertDetailsItem>,

	@field:SerializedName("channels")
	val channels: ChannelsItem
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(alert)
		dest.writeString(activeFlag)
		// The count tells the reader how many details come before the channels; with 2 details the
		// parcel holds alert, activeFlag, 2, four detail strings, sms, email.
		dest.writeInt(alertDetails.size)
		for (item in alertDetails) {
			item.writeToParcel(dest, flags)
		}
		channels.writeToParcel(dest, flags)
	}

	companion object CREATOR : Parcelable.Creator<PreferencesItem> {
		override fun createFromParcel(parcel: Parcel): PreferencesItem {
			val alert = parcel.readString()!!
			val activeFlag = parcel.readString()!!
			val size = parcel.readInt()
			val alertDetails = ArrayList<AlertDetailsItem>(size)
			repeat(size) {
				alertDetails.add(AlertDetailsItem.createFromParcel(parcel))
			}
			return PreferencesItem(
				alert,
				activeFlag,
				alertDetails,
				ChannelsItem.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<PreferencesItem?> {
			return arrayOfNulls(size)
		}
	}

}
