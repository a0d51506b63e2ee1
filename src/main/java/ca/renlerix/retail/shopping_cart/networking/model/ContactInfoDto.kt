/*
 * Holds an optional email and phone from the "email" and "phone" fields and parcels them as two
 * strings, email first. The private Parcel constructor reads them back in that order, and nulls
 * pass through writeString and readString unchanged.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactInfoDto(
    @SerializedName("email")
    private val email: String?,

    @SerializedName("phone")
    private val phone: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        email = parcel.readString(),
        phone = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(email)
        writeString(phone)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContactInfoDto> {
        override fun createFromParcel(parcel: Parcel) = ContactInfoDto(parcel)
        override fun newArray(size: Int): Array<ContactInfoDto?> = arrayOfNulls(size)
    }
}
