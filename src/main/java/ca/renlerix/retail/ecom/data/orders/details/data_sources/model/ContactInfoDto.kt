/*
 * Holds an email and phone pair from JSON and flattens it into a Parcel as two strings, email
 * first and then phone. Neither property has a default, so Kotlin callers must pass both, although
 * either may be null.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactInfoDto (

	@SerializedName("email")
	val email : String?,
	@SerializedName("phone")
	val phone : String?
) : Parcelable {
    /**
     * Reads email and then phone, the same order writeToParcel uses. If the two orders differed,
     * the values would be swapped with no error.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<ContactInfoDto> {
        override fun createFromParcel(parcel: Parcel): ContactInfoDto {
            return ContactInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<ContactInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
