/*
 * Read-only sms and email pair, laid out in JSON and in the parcel the same way as ChannelsItem;
 * PreferencesItemLocal writes it last in each preference.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChannelsItemLocal(

	@field:SerializedName("sms")
	val sms: String,

	@field:SerializedName("email")
	val email: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(sms)
		dest.writeString(email)
	}

	companion object CREATOR : Parcelable.Creator<ChannelsItemLocal> {
		override fun createFromParcel(parcel: Parcel): ChannelsItemLocal {
			// Must read sms before email, mirroring writeToParcel, because the parcel holds no
			// field names.
			return ChannelsItemLocal(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ChannelsItemLocal?> {
			return arrayOfNulls(size)
		}
	}

}
