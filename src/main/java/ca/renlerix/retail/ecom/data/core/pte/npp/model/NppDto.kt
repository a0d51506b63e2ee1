package ca.renlerix.retail.ecom.data.core.pte.npp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable npp payload of NppDataDto; it carries no fields of its own yet, so it writes nothing.
 */
class NppDto : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<NppDto> {
        override fun createFromParcel(parcel: Parcel) = NppDto()

        override fun newArray(size: Int): Array<NppDto?> {
            return arrayOfNulls(size)
        }
    }
}
