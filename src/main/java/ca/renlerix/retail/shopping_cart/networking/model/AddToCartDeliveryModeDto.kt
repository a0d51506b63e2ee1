/*
 * Wraps a delivery mode enum under the "code" key for the add-to-cart request. It parcels the
 * constant's name, so reading it back with enumValueOf needs the same enum constants on both
 * sides.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import delivery.DeliveryMode

data class AddToCartDeliveryModeDto(
    @SerializedName("code") val code: DeliveryMode
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<AddToCartDeliveryModeDto> {
        /**
         * A null string fails the !! check, and a name with no matching constant makes enumValueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = AddToCartDeliveryModeDto(enumValueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<AddToCartDeliveryModeDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code.name)
    }

    override fun describeContents() = 0
}
