/*
 * Holds the sms and email channel values of one preference; Gson fills them from the named JSON
 * keys, and the parcel stores them as two strings.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChannelsItem(

	@field:SerializedName("sms")
	var sms: String,

	@field:SerializedName("email")
	var email: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(sms)
		dest.writeString(email)
	}

	companion object CREATOR : Parcelable.Creator<ChannelsItem> {
		/**
		 * The order must match writeToParcel, sms first and then email; swapping either side would
		 * silently exchange the two values.
		 */
		override fun createFromParcel(parcel: Parcel): ChannelsItem {
			return ChannelsItem(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ChannelsItem?> {
			return arrayOfNulls(size)
		}
	}

}
