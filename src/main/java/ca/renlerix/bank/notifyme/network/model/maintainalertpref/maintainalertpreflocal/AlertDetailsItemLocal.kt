/*
 * Read-only name and selected value pair with the same JSON keys and parcel layout as
 * AlertDetailsItem; PreferencesItemLocal holds a list of these.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref.maintainalertpreflocal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlertDetailsItemLocal(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("selectedValue")
	val selectedValue: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(selectedValue)
	}

	companion object CREATOR : Parcelable.Creator<AlertDetailsItemLocal> {
		override fun createFromParcel(parcel: Parcel): AlertDetailsItemLocal {
			// Reads name and then selectedValue, matching the write order; if the parcel yields a
			// null string, !! throws.
			return AlertDetailsItemLocal(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<AlertDetailsItemLocal?> {
			return arrayOfNulls(size)
		}
	}

}
