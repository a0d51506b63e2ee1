/*
 * Holds one entry of a list reply that Gson fills from the JSON keys Id, Next, Text and
 * Description, and carries it through a Parcel as four strings written and read in the same order.
 */
package ca.renlerix.retail.triangle.select.network.canadapostmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BriveRexResponseItem(
    @SerializedName("Id")
    val Id: String,
    @SerializedName("Next")
    val Next: String,
    @SerializedName("Text")
    val Text: String,
    @SerializedName("Description")
    val Description: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format, so createFromParcel must read the strings in the same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(Id)
            writeString(Next)
            writeString(Text)
            writeString(Description)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriveRexResponseItem> = BriveRexResponseItemCreator()
    }

    class BriveRexResponseItemCreator : Parcelable.Creator<BriveRexResponseItem> {
        override fun createFromParcel(parcel: Parcel): BriveRexResponseItem {
            return parcel.run {
                // Each !! demands a non-null string, so a field parcelled as null throws
                // NullPointerException here.
                BriveRexResponseItem(readString()!!, readString()!!, readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<BriveRexResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
