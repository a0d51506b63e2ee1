package ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId

import android.os.Parcel
import android.os.Parcelable

class AddressSearchViaIdResponse : ArrayList<AddressSearchViaIdResponseItem>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the list items themselves are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSearchViaIdResponse> = AddressSearchViaIdResponseCreator()
    }

    /**
     * A restored instance is always empty, matching the marker-only parcel form.
     */
    class AddressSearchViaIdResponseCreator : Parcelable.Creator<AddressSearchViaIdResponse> {
        override fun createFromParcel(parcel: Parcel): AddressSearchViaIdResponse {
            val cannadaPostResponse = AddressSearchViaIdResponse()
            // Reads back the one int from writeToParcel so the parcel position stays aligned for
            // later reads.
            parcel.readInt()
            return cannadaPostResponse
        }

        override fun newArray(size: Int): Array<AddressSearchViaIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
