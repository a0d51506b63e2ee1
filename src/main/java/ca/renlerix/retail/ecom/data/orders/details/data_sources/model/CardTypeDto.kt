/*
 * Carries a card type's code and name from JSON and flattens them into a Parcel as two strings,
 * code first and then name; CREATOR rebuilds instances through the Parcel constructor.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardTypeDto (

	@SerializedName("code")
	val code : String? = null,
	@SerializedName("name")
	val name : String? = null
) : Parcelable {
    /**
     * Null codes or names survive the round trip, because readString returns null where
     * writeString was given null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CardTypeDto> {
        override fun createFromParcel(parcel: Parcel): CardTypeDto {
            return CardTypeDto(parcel)
        }

        override fun newArray(size: Int): Array<CardTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}
