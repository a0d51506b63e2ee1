/*
 * Describes one badge for Gson mapping: its URL, id, colour id, label, optional priority and
 * disclaimer. It also copies these to and from an Android Parcel. Strings are written in
 * declaration order, with priority as a presence flag plus value, and CREATOR reads the same
 * sequence.
 */
package ca.renlerix.retail.ecom.data.badges.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriorityAndColor(
    @SerializedName("badgeUrl")
    val badgeUrl: String?,
    @SerializedName("badgeId")
    val badgeId: String?,
    @SerializedName("colorId")
    val colorId: String,
    @SerializedName("badgeLabel")
    val badgeLabel: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("disclaimer")
    val disclaimer: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeUrl)
        parcel.writeString(badgeId)
        parcel.writeString(colorId)
        parcel.writeString(badgeLabel)
        // presence flag followed by the value
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(disclaimer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriorityAndColor> {
        override fun createFromParcel(parcel: Parcel): PriorityAndColor {
            // Arguments are evaluated left to right, so the reads line up with the write order.
            // The third read uses !! because colorId is non-nullable, and it throws if a null
            // string was read.
            return PriorityAndColor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PriorityAndColor?> {
            return arrayOfNulls(size)
        }
    }
}
