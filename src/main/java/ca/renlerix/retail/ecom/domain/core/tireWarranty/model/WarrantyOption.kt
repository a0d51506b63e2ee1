/*
 * Holds a description and an optional availability flag, and parcels the flag before the
 * description, which is the order createFromParcel reads them back.
 */
package ca.renlerix.retail.ecom.domain.core.tireWarranty.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class WarrantyOption(
    public val description: String,
    public val isAvailable: Boolean?,
) : Parcelable {

    // Written out so isAvailable comes first, unlike the constructor order
    override fun hashCode(): Int {
        val result = isAvailable?.hashCode() ?: 0
        return result * 31 + description.hashCode()
    }

    override fun toString(): String {
        return "WarrantyOption(isAvailable=" + isAvailable + ", description=" + description + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.apply {
            // The nullable flag takes one int when absent and two when present: null writes 0,
            // true writes 1 then 1, and false writes 1 then 0.
            isAvailable?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(description)
        }
    }

    public companion object CREATOR : Parcelable.Creator<WarrantyOption> {
        override fun createFromParcel(parcel: Parcel): WarrantyOption {
            // Any nonzero second int counts as available. The flag is read before the description
            // because that is where the writer put it.
            val isAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return WarrantyOption(
                parcel.readString()!!,
                isAvailable,
            )
        }

        override fun newArray(size: Int): Array<WarrantyOption?> {
            return arrayOfNulls(size)
        }
    }
}
