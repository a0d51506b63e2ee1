/*
 * Holds badge display settings that Gson maps from JSON: excluded strings, PriorityAndColor
 * entries and a display limit. It also passes them through Android Parcels. writeToParcel writes
 * the limit, the string list, then the entry count and each entry through
 * PriorityAndColor.writeToParcel. CREATOR reads them back in that same order, so the two sides
 * must be changed together.
 */
package ca.renlerix.retail.ecom.data.badges.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeInfoDto(
    @SerializedName("exclude")
    val exclude: List<String>,
    @SerializedName("priorityAndColour")
    val priorityAndColour: List<PriorityAndColor>,
    @SerializedName("maxNumberToDisplay")
    val maxNumberToDisplay: Int
) : Parcelable {
    /**
     * No-argument constructor yields empty lists and a limit of zero.
     */
    constructor() : this(emptyList(), emptyList(), 0)

    override fun hashCode(): Int {
        // Hashes the fields in an order unlike the constructor's, which stays consistent with the
        // generated equals because both use the same three fields.
        var result = maxNumberToDisplay.hashCode()
        result = result * 31 + exclude.hashCode()
        result = result * 31 + priorityAndColour.hashCode()
        return result
    }

    override fun toString(): String {
        return "BadgeInfoDto(maxNumberToDisplay=$maxNumberToDisplay, exclude=$exclude, priorityAndColour=$priorityAndColour)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxNumberToDisplay)
        dest.writeStringList(exclude)
        // list size followed by each entry
        dest.writeInt(priorityAndColour.size)
        for (item in priorityAndColour) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BadgeInfoDto> {
        override fun createFromParcel(parcel: Parcel): BadgeInfoDto {
            val maxNumberToDisplay = parcel.readInt()
            val exclude = parcel.createStringArrayList()
            val size = parcel.readInt()
            val priorityAndColour = ArrayList<PriorityAndColor>(size)
            for (i in 0 until size) {
                priorityAndColour.add(PriorityAndColor.CREATOR.createFromParcel(parcel))
            }
            // Arguments are reordered to the constructor's exclude, priorityAndColour,
            // maxNumberToDisplay order, and the !! throws if the string list was read back as
            // null.
            return BadgeInfoDto(exclude!!, priorityAndColour, maxNumberToDisplay)
        }

        override fun newArray(size: Int): Array<BadgeInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
