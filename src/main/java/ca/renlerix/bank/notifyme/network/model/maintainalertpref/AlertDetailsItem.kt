/*
 * Holds one name and selected value pair, which Gson fills from the JSON keys given in
 * SerializedName and which Android passes between components as a Parcelable.
 */
package ca.renlerix.bank.notifyme.network.model.maintainalertpref

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlertDetailsItem(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("selectedValue")
	var selectedValue: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(selectedValue)
	}

	companion object CREATOR : Parcelable.Creator<AlertDetailsItem> {
		override fun createFromParcel(parcel: Parcel): AlertDetailsItem {
			// Reads the two strings in the same order writeToParcel wrote them; if the parcel
			// yields a null string, !! throws.
			return AlertDetailsItem(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<AlertDetailsItem?> {
			return arrayOfNulls(size)
		}
	}

}
