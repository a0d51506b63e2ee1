/*
 * Carries the name and email of the person who picks up an order in person, mapped from JSON by
 * Gson and made Parcelable with a hand-written writer and a matching creator.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderPickupInPersonDto(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("emailAddress")
    val emailAddress: String?
) : Parcelable {

    /**
     * A null string is written by writeString and read back as null, so all three fields survive a
     * round trip as long as both sides keep the first, last, email order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(emailAddress)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPickupInPersonDto> =
            object : Parcelable.Creator<OrderPickupInPersonDto> {
                override fun createFromParcel(parcel: Parcel): OrderPickupInPersonDto =
                    OrderPickupInPersonDto(
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                        emailAddress = parcel.readString()
                    )

                override fun newArray(size: Int): Array<OrderPickupInPersonDto?> = arrayOfNulls(size)
            }
    }
}
