/*
 * Top-level Gson model with an optional NppDataDto under "data" and a nullable string under the
 * key ":type". The Parcel layout is a presence int for data, then NppDataDto's layout when that
 * int is 1, then the type string. createFromParcel reads in this order because the length of data
 * decides where type starts.
 */
package ca.renlerix.retail.ecom.data.core.pte.npp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NppRootDto(
    @SerializedName("data") val data: NppDataDto?,
    @SerializedName(":type") val type: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val dataLocal = data
        if (dataLocal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataLocal.writeToParcel(dest, flags)
        }
        // Written after data, so when data is null the string comes right after the single 0 flag.
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<NppRootDto> {
        override fun createFromParcel(parcel: Parcel): NppRootDto {
            return NppRootDto(
                data = if (parcel.readInt() == 0)
                    null
                 else
                        NppDataDto.CREATOR.createFromParcel(parcel),
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NppRootDto?> {
            return arrayOfNulls(size)
        }
    }
}
