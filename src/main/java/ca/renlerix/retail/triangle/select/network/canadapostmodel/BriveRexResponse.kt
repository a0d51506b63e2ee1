package ca.renlerix.retail.triangle.select.network.canadapostmodel

import android.os.Parcel
import android.os.Parcelable

class BriveRexResponse : ArrayList<BriveRexResponseItem>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The list items are written as a typed list
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriveRexResponse> = BriveRexResponseCreator()
    }

    /**
     * The restored instance holds the items writeToParcel wrote.
     */
    class BriveRexResponseCreator : Parcelable.Creator<BriveRexResponse> {
        override fun createFromParcel(parcel: Parcel): BriveRexResponse {
            val cannadaPostResponse = BriveRexResponse()
            // Reads back the typed list written by writeToParcel, so anything parcelled after this
            // object is read from the right position.
            parcel.readTypedList(cannadaPostResponse, BriveRexResponseItem.CREATOR)
            return cannadaPostResponse
        }

        override fun newArray(size: Int): Array<BriveRexResponse?> {
            return arrayOfNulls(size)
        }
    }
}
