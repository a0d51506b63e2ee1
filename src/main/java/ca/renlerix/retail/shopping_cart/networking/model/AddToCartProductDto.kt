/*
 * Wraps a product code under the "code" key for the add-to-cart request and parcels it as a single
 * string. The reader's !! makes a null string in the parcel fail rather than build a product
 * without a code.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddToCartProductDto(
    @SerializedName("code") val code: String
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<AddToCartProductDto> {
        override fun createFromParcel(parcel: Parcel) = AddToCartProductDto(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AddToCartProductDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents() = 0
}
