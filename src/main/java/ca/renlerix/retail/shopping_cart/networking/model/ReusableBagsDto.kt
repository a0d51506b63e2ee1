/*
 * Wraps a single opt-in flag for reusable bags from JSON and makes it Parcelable by storing the
 * Boolean as one int.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReusableBagsDto(
    @SerializedName("optIn")
    val optIn: Boolean
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is stored as 1 and false as 0, and the creator reads any nonzero int as true.
        dest.writeInt(if (optIn) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReusableBagsDto> =
            object : Parcelable.Creator<ReusableBagsDto> {
                override fun createFromParcel(parcel: Parcel): ReusableBagsDto =
                    ReusableBagsDto(optIn = parcel.readInt() != 0)

                override fun newArray(size: Int): Array<ReusableBagsDto?> = arrayOfNulls(size)
            }
    }
}
