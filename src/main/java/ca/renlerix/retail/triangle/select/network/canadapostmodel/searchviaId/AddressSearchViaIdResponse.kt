package ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId

import android.os.Parcel
import android.os.Parcelable

class AddressSearchViaIdResponse : ArrayList<AddressSearchViaIdResponseItem>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The list items are written as a list
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSearchViaIdResponse> = AddressSearchViaIdResponseCreator()
    }

    /**
     * A restored instance holds the items writeToParcel wrote.
     */
    class AddressSearchViaIdResponseCreator : Parcelable.Creator<AddressSearchViaIdResponse> {
        override fun createFromParcel(parcel: Parcel): AddressSearchViaIdResponse {
            val cannadaPostResponse = AddressSearchViaIdResponse()
            // Reads back the list from writeToParcel so the parcel position stays aligned for
            // later reads.
            parcel.readList(cannadaPostResponse, AddressSearchViaIdResponseItem::class.java.classLoader)
            return cannadaPostResponse
        }

        override fun newArray(size: Int): Array<AddressSearchViaIdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
