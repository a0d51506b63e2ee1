/*
 * Holds a point-of-service name from the Gson field "name" and parcels it as one string that
 * CREATOR reads back.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryPointOfServiceDto(
    @SerializedName("name")
    private val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPointOfServiceDto> {
        override fun createFromParcel(parcel: Parcel) = DeliveryPointOfServiceDto(
            name = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeliveryPointOfServiceDto?> {
            return arrayOfNulls(size)
        }
    }
}
