/*
 * Holds the name and email address of the person picking up an order in person, read from JSON
 * through SerializedName. It passes through an Android Parcel as three strings in a fixed order.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The private properties can only be set through the constructor or by Gson's reflection, and no
 * other code can read them by name.
 */
data class OrderPickupInPersonDto(@SerializedName("firstName") private val firstName: String?,
                                  @SerializedName("lastName") private val lastName: String?,
                                  @SerializedName("emailAddress") private val emailAddress: String?) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderPickupInPersonDto> {
            override fun createFromParcel(parcel: Parcel): OrderPickupInPersonDto {
                return OrderPickupInPersonDto(parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<OrderPickupInPersonDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order of firstName, lastName and emailAddress must match the reads in
     * createFromParcel. Swapping two writes would silently swap those values on the way back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(emailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }
}
