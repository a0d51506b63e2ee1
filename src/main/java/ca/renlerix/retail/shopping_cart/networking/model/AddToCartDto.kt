/*
 * Holds the cart identifier and the list of cart modifications for an add-to-cart result, and Gson
 * fills guid from either "guid" or "cartId". Parceling writes the identifier, then the
 * modification count, then each modification through its own writer. createFromParcel reads them
 * back in exactly that order.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddToCartDto(
    @SerializedName("guid", alternate = ["cartId"]) val guid: String,
    @SerializedName("cartModifications") val cartModifications: List<CartModificationDto>
): Parcelable {
    companion object CREATOR: Parcelable.Creator<AddToCartDto> {
        override fun createFromParcel(parcel: Parcel): AddToCartDto {
            // guid is non-null, so a null string in the parcel fails here with a
            // NullPointerException before any modifications are read.
            val guid = parcel.readString()!!
            val size = parcel.readInt()
            val cartModifications = ArrayList<CartModificationDto>(size)
            // Each modification is read in place from the shared parcel, so CartModificationDto's
            // reader must consume exactly what its writer produced or every later item shifts.
            repeat(size) { cartModifications.add(CartModificationDto.CREATOR.createFromParcel(parcel)) }
            return AddToCartDto(guid, cartModifications)
        }

        override fun newArray(size: Int) = arrayOfNulls<AddToCartDto?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        // Modification count followed by each modification
        parcel.writeInt(cartModifications.size)
        cartModifications.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0
}
