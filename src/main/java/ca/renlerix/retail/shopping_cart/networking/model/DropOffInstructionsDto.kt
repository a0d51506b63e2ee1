/*
 * Holds optional special instructions and a nullable signature flag. The no-argument constructor
 * starts with no instructions and signatureRequired set to true. Parcels carry the flag with a
 * presence marker before the instruction string.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DropOffInstructionsDto(
    @SerializedName("specialInstructions")
    private val specialInstructions: String?,

    @SerializedName("signatureRequired")
    private val signatureRequired: Boolean?
) : Parcelable {

    constructor() : this(
        specialInstructions = null,
        signatureRequired = true
    )

    override fun hashCode(): Int {
        // Example: signatureRequired true (hash 1231) and null instructions give 1231 * 31 + 0 =
        // 38161.
        val result = (signatureRequired?.hashCode() ?: 0) * 31
        return result + (specialInstructions?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DropOffInstructionsDto(signatureRequired=$signatureRequired, specialInstructions=$specialInstructions)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A leading 0 marks a null flag, otherwise 1 followed by the flag
        if (signatureRequired == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (signatureRequired) 1 else 0)
        }
        writeString(specialInstructions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DropOffInstructionsDto> {
        override fun createFromParcel(parcel: Parcel) = DropOffInstructionsDto(
            signatureRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            specialInstructions = parcel.readString()
        )

        override fun newArray(size: Int): Array<DropOffInstructionsDto?> {
            return arrayOfNulls(size)
        }
    }
}
