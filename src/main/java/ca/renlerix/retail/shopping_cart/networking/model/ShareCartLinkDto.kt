/*
 * Carries an optional cart link and makes it Parcelable by hand: writeToParcel stores the one
 * string, and CartLinkCreator, exposed as the static CREATOR field, reads it back into a new
 * instance.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

data class ShareCartLinkDto (val link: String? = null) : Parcelable {

    class CartLinkCreator : Parcelable.Creator<ShareCartLinkDto> {
        override fun createFromParcel(parcel: Parcel): ShareCartLinkDto {
            return ShareCartLinkDto(parcel.readString())
        }

        override fun newArray(size: Int): Array<ShareCartLinkDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCartLinkDto> = CartLinkCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing link reads back as null.
        dest.writeString(link)
    }
}
