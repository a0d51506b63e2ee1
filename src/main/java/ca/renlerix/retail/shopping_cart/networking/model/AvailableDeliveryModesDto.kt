/*
 * Describes one delivery mode offered for a cart: its code, etaEarliest, whether it is applicable,
 * orderIn, rejectionReason and optional shipping fees, all mapped from JSON by Gson. Parceling
 * writes these six values in declaration order, and the creator reads them back by position.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import com.google.gson.annotations.SerializedName

data class AvailableDeliveryModesDto(
    @SerializedName("code") val code: String,
    @SerializedName("etaEarliest") val etaEarliest: String?,
    @SerializedName("isApplicable") val isApplicable: Boolean,
    @SerializedName("orderIn") val orderIn: String?,
    @SerializedName("rejectionReason") val rejectionReason: String?,
    @SerializedName("shippingFees") val shippingFees: PriceDto?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<AvailableDeliveryModesDto> {
        /**
         * Arguments are evaluated left to right, so this read sequence matches writeToParcel. code
         * must be non-null, while the other strings may be null.
         */
        override fun createFromParcel(parcel: Parcel) = AvailableDeliveryModesDto(parcel.readString()!!,
            parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(),
            parcel.readParcelable(AvailableDeliveryModesDto::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<AvailableDeliveryModesDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(etaEarliest)
        // The Boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if(isApplicable) 1 else 0)
        parcel.writeString(orderIn)
        parcel.writeString(rejectionReason)
        // A null shippingFees is written as a null marker and comes back as null through
        // readParcelable.
        parcel.writeParcelable(shippingFees, flags)
    }

    override fun describeContents() = 0
}
