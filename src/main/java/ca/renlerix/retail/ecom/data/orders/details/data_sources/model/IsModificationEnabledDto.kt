/*
 * Holds five nullable flags that Gson fills from JSON by the keys in SerializedName. The class is
 * also Parcelable, so it can be passed between Android components. The Parcel constructor reads
 * the fields in the same order that writeToParcel writes them. Adding or reordering a field means
 * changing both in step, or every later field reads the wrong ints.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IsModificationEnabledDto(
    @SerializedName("contactEmail") val contactEmail: Boolean? = null,
    @SerializedName("contactPhone") val contactPhone: Boolean? = null,
    @SerializedName("deliveryAddress") val deliveryAddress: Boolean? = null,
    @SerializedName("pickupContact") val pickupContact: Boolean? = null,
    @SerializedName("pickupMethod") val pickupMethod: Boolean? = null
) : Parcelable {
    /**
     * For each field, a first int of 0 gives null and nothing more is read; otherwise a second int
     * is read and any nonzero value gives true. For example, the ints 1 then 0 give false, and a
     * lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each value is written as a presence flag followed by the value as an int
        if (contactEmail == null) {
            writeInt(0)
        } else {
            // A null field takes one int and a non-null field takes two, so this object takes
            // between five and ten ints in the parcel.
            writeInt(1)
            writeInt(if (contactEmail) 1 else 0)
        }
        if (contactPhone == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (contactPhone) 1 else 0)
        }
        if (deliveryAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (deliveryAddress) 1 else 0)
        }
        if (pickupContact == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (pickupContact) 1 else 0)
        }
        if (pickupMethod == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (pickupMethod) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field when it unparcels this type, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<IsModificationEnabledDto> {
        override fun createFromParcel(parcel: Parcel): IsModificationEnabledDto {
            return IsModificationEnabledDto(parcel)
        }

        override fun newArray(size: Int): Array<IsModificationEnabledDto?> {
            return arrayOfNulls(size)
        }
    }
}
