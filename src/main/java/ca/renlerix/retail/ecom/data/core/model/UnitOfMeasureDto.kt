/*
 * Carries per-unit prices and a unit label, which Gson fills from JSON or which default to null
 * when built in code, and passes them between Android components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnitOfMeasureDto(
    @SerializedName("promoPricePerUOM") val promoPricePerUOM: Double? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("pricePerUOM") val pricePerUOM: Double? = null
) : Parcelable {
    // Each nullable Double is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (promoPricePerUOM == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(promoPricePerUOM)
        }
        // The String needs no presence flag because writeString records null itself and readString
        // returns it as null.
        dest.writeString(unit)
        if (pricePerUOM == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(pricePerUOM)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnitOfMeasureDto> {
        override fun createFromParcel(parcel: Parcel) = UnitOfMeasureDto(parcel)

        override fun newArray(size: Int): Array<UnitOfMeasureDto?> {
            return arrayOfNulls(size)
        }
    }
}
