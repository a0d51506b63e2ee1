package ca.renlerix.retail.triangle.select.network.canadapostmodel

import android.os.Parcel
import android.os.Parcelable

class BriveRexResponse : ArrayList<BriveRexResponseItem>(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the list items themselves are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriveRexResponse> = BriveRexResponseCreator()
    }

    /**
     * The restored instance starts with no items.
     */
    class BriveRexResponseCreator : Parcelable.Creator<BriveRexResponse> {
        override fun createFromParcel(parcel: Parcel): BriveRexResponse {
            val cannadaPostResponse = BriveRexResponse()
            // Consumes the single int written by writeToParcel, so anything parcelled after this
            // object is read from the right position.
            parcel.readInt()
            return cannadaPostResponse
        }

        override fun newArray(size: Int): Array<BriveRexResponse?> {
            return arrayOfNulls(size)
        }
    }
}
