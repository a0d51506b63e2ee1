/*
 * Holds one entry group that Gson reads from JSON through the @SerializedName keys, and lets it
 * cross Android Parcel boundaries. writeToParcel and the private Parcel constructor must keep the
 * same field order. That order is a presence flag and value for groupNumber, then four strings,
 * then a presence flag, a size and a flagged InnerEntryGroupDto for each element. The nested
 * groups are written and read by InnerEntryGroupDto's own parcel methods, so any change to that
 * layout also changes this one. equals and hashCode cover every field, including the nested list
 * element by element.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EntryGroupDto(
    @SerializedName("groupNumber")
    private val groupNumber: Int?,
    @SerializedName("label")
    private val label: String?,
    @SerializedName("groupType")
    private val groupType: String?,
    @SerializedName("externalReferenceId")
    private val externalReferenceId: String?,
    @SerializedName("groupTitle")
    private val groupTitle: String?,
    innerEntryGroup: ArrayList<InnerEntryGroupDto?>?,
) : Parcelable {
    /**
     * Gson fills this field from the JSON key "entryGroup", not "innerEntryGroup"; the
     * constructor's ArrayList is exposed here only as a read-only List.
     */
    @SerializedName("entryGroup")
    private val innerEntryGroup: List<InnerEntryGroupDto?>? = innerEntryGroup

    companion object CREATOR : Parcelable.Creator<EntryGroupDto> {
        override fun createFromParcel(parcel: Parcel): EntryGroupDto {
            return EntryGroupDto(parcel)
        }

        override fun newArray(size: Int): Array<EntryGroupDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, where a 0 flag stands for
     * null. A present groupNumber therefore takes two ints: the stream 1 then 7 gives groupNumber
     * 7.
     */
    private constructor(parcel: Parcel) : this(
        groupNumber = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        label = parcel.readString(),
        groupType = parcel.readString(),
        externalReferenceId = parcel.readString(),
        groupTitle = parcel.readString(),
        innerEntryGroup = parcel.readInt().let { flag ->
            if (flag == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<InnerEntryGroupDto?>(size)
                for (index in 0 until size) {
                    // Each element carries its own flag, so a null inside the list comes back as a
                    // null at the same index.
                    val entryGroupFlag = parcel.readInt()
                    list.add(
                        if (entryGroupFlag == 0) null else InnerEntryGroupDto.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                list
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writing the flag apart from the value keeps a real groupNumber of 0 distinct from null,
        // since 0 is then written after a flag of 1.
        if (groupNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(groupNumber!!.toInt())
        }
        writeString(label)
        writeString(groupType)
        writeString(externalReferenceId)
        writeString(groupTitle)
        if (innerEntryGroup == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(innerEntryGroup!!.size)
            for (entryGroup in innerEntryGroup!!) {
                if (entryGroup == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    entryGroup.writeToParcel(this, flags)
                }

            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryGroupDto) return false

        if (groupNumber != other.groupNumber) return false
        if (label != other.label) return false
        if (groupType != other.groupType) return false
        if (externalReferenceId != other.externalReferenceId) return false
        if (groupTitle != other.groupTitle) return false
        // List equality compares size and then each element in order, using
        // InnerEntryGroupDto.equals.
        if (innerEntryGroup != other.innerEntryGroup) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupNumber ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (groupType?.hashCode() ?: 0)
        result = 31 * result + (externalReferenceId?.hashCode() ?: 0)
        result = 31 * result + (groupTitle?.hashCode() ?: 0)
        result = 31 * result + (innerEntryGroup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntryGroupDto(groupNumber=$groupNumber, label=$label, groupType=$groupType, externalReferenceId=$externalReferenceId, groupTitle=$groupTitle, innerEntryGroup=$innerEntryGroup)"
    }
}
