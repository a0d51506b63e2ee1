/*
 * Carries a DeliveryMode under the Gson field "code" and parcels it by the enum constant's name,
 * rebuilding it with valueOf on read.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import delivery.DeliveryMode

data class DeliveryModeRequestDto(
    @SerializedName("code")
    private val code: DeliveryMode
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(code.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryModeRequestDto> {
        override fun createFromParcel(parcel: Parcel) = DeliveryModeRequestDto(
            code = DeliveryMode.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<DeliveryModeRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
