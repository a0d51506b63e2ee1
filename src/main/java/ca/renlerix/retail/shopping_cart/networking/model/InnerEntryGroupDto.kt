/*
 * Describes one group nested inside an EntryGroupDto, filled by Gson and written to a Parcel field
 * by field. EntryGroupDto.writeToParcel calls its writeToParcel directly, and EntryGroupDto reads
 * it back through CREATOR after it has already consumed the element's presence flag. That means
 * this layout sits inside the outer parcel. The two nullable ints each take a flag int before the
 * value, and the three strings follow.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InnerEntryGroupDto(
    @SerializedName("groupNumber")
    private val groupNumber: Int?,
    @SerializedName("priority")
    private val priority: Int?,
    @SerializedName("label")
    private val label: String?,
    @SerializedName("groupType")
    private val groupType: String?,
    @SerializedName("externalReferenceId")
    private val externalReferenceId: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InnerEntryGroupDto> {
        override fun createFromParcel(parcel: Parcel): InnerEntryGroupDto {
            return InnerEntryGroupDto(parcel)
        }

        override fun newArray(size: Int): Array<InnerEntryGroupDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each flag and value pair is read left to right. For groupNumber null and priority 3, the
     * stream 0, 1, 3 gives groupNumber null, then reads flag 1 and value 3.
     */
    private constructor(parcel: Parcel) : this(
        groupNumber = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        priority = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        label = parcel.readString(),
        groupType = parcel.readString(),
        externalReferenceId = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (groupNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(groupNumber!!)
        }

        // Flagged separately from groupNumber so that either value can be null on its own.
        if (priority == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priority!!)
        }

        writeString(label)
        writeString(groupType)
        writeString(externalReferenceId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerEntryGroupDto) return false

        if (groupNumber != other.groupNumber) return false
        if (priority != other.priority) return false
        if (label != other.label) return false
        if (groupType != other.groupType) return false
        if (externalReferenceId != other.externalReferenceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupNumber ?: 0
        // A null priority and a priority of 0 add the same amount to the hash, which is allowed
        // because equals still tells them apart.
        result = 31 * result + (priority ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (groupType?.hashCode() ?: 0)
        result = 31 * result + (externalReferenceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InnerEntryGroupDto(groupNumber=$groupNumber, priority=$priority, label=$label, groupType=$groupType, externalReferenceId=$externalReferenceId)"
    }
}
