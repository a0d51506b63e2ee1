/*
 * Carries an estimated delivery window as two optional strings from JSON and passes it through a
 * Parcel. The private constructor reads startDate and then endDate, matching writeToParcel's
 * order. Parcel strings can be null, so no presence flags are needed, unlike the integer fields of
 * the other DTOs.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EstimatedDeliveryDateDto(
    @SerializedName("startDate")
    private val startDate: String? = null,
    @SerializedName("endDate")
    private val endDate: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EstimatedDeliveryDateDto> {
        override fun createFromParcel(parcel: Parcel): EstimatedDeliveryDateDto {
            return EstimatedDeliveryDateDto(parcel)
        }

        override fun newArray(size: Int): Array<EstimatedDeliveryDateDto?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        startDate = parcel.readString(),
        endDate = parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * Swapping these two writes would silently swap the dates on read, because both fields are
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimatedDeliveryDateDto) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so an object with both dates null hashes to 0.
        var result = startDate?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EstimatedDeliveryDateDto(startDate=$startDate, endDate=$endDate)"
    }
}
