/*
 * Describes one in-image badge for Gson mapping (its id, icon URL and optional priority) and
 * copies it to and from an Android Parcel. Fields are written as id, priority, icon URL and read
 * back in that order, while the constructor takes id, icon URL, priority.
 */
package ca.renlerix.retail.ecom.data.badges.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InImageBadgeDto(
    @SerializedName("badgeId")
    val badgeId: String?,
    @SerializedName("badgeIconUrl")
    val badgeIconUrl: String?,
    @SerializedName("priority")
    val priority: Int?
) : Parcelable {

    override fun hashCode(): Int {
        var result = badgeId?.hashCode() ?: 0
        result = result * 31 + (priority?.hashCode() ?: 0)
        result = result * 31 + (badgeIconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InImageBadgeDto(badgeId=$badgeId, priority=$priority, badgeIconUrl=$badgeIconUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeId)
        // presence flag followed by the value
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(badgeIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InImageBadgeDto> {
        override fun createFromParcel(parcel: Parcel): InImageBadgeDto {
            val badgeId = parcel.readString()
            // Reads the presence flag and consumes a second int only when the flag is nonzero, so
            // 0 yields null and the pair 1, 5 yields 5.
            val priority = if (parcel.readInt() != 0) parcel.readInt() else null
            val badgeIconUrl = parcel.readString()
            return InImageBadgeDto(badgeId, badgeIconUrl, priority)
        }

        override fun newArray(size: Int): Array<InImageBadgeDto?> {
            return arrayOfNulls(size)
        }
    }
}
