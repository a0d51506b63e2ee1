/*
 * Holds an optional NppDto that Gson parses from the JSON key "npp", and moves it through an
 * Android Parcel. writeToParcel writes an int presence flag and then the nested object's own
 * fields. CREATOR.createFromParcel reads them back in that same order, so the two sides must
 * change together.
 */
package ca.renlerix.retail.ecom.data.core.pte.npp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NppDataDto(
    @SerializedName("npp") val npp: NppDto?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val nppLocal = npp
        if (nppLocal == null) {
            // A lone 0 encodes null. The reader treats any value other than 0 as a sign that
            // NppDto's fields follow.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nppLocal.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NppDataDto> {
        override fun createFromParcel(parcel: Parcel): NppDataDto {

            val nppLocal = if (parcel.readInt() == 0)
                null
            else
                NppDto.CREATOR.createFromParcel(parcel)

            return NppDataDto(nppLocal)
        }

        override fun newArray(size: Int): Array<NppDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
