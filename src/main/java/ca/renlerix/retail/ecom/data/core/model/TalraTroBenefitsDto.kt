/*
 * Holds three optional benefit values that Gson maps from the JSON keys shown and that pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in lockstep. Each field goes out as an int flag and then, if present, its value, and is read
 * back in that same order. Reordering or adding a field on one side only would shift every later
 * read.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TalraTroBenefitsDto(
    @SerializedName("tsBrand") val brand: Boolean?,
    @SerializedName("tsBrandDiscount") val brandDiscount: Double?,
    @SerializedName("tsEverydayDiscount") val everydayDiscount: Double?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (brand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean travels as an int: true is written as 1 and false as 0, and the
            // constructor reads any nonzero int back as true.
            dest.writeInt(if (brand) 1 else 0)
        }
        if (brandDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(brandDiscount)
        }
        if (everydayDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(everydayDiscount)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TalraTroBenefitsDto> {
        override fun createFromParcel(parcel: Parcel) = TalraTroBenefitsDto(parcel)

        override fun newArray(size: Int): Array<TalraTroBenefitsDto?> {
            return arrayOfNulls(size)
        }
    }
}
