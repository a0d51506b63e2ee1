/*
 * Pairs a barcode with its result text and parcels both as two strings in that order, and equals
 * and hashCode cover both fields.
 */
package ca.renlerix.retail.ecom.domain.esl.entity

import android.os.Parcel
import android.os.Parcelable

class EslFlashShelfLabelResult(val barcode: String, val result: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<EslFlashShelfLabelResult> {
        override fun createFromParcel(parcel: Parcel): EslFlashShelfLabelResult {
            // Reads barcode then result, matching writeToParcel, and because both fields are
            // non-null the writer never puts a null string here for the non-null assertion to
            // meet.
            return EslFlashShelfLabelResult(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EslFlashShelfLabelResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EslFlashShelfLabelResult) return false

        if (barcode != other.barcode) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // Named result1 so it does not hide the result property, which is folded in on the next
        // line.
        var result1 = barcode.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "EslFlashShelfLabelResult(barcode=$barcode, result=$result)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
        dest.writeString(result)
    }
}
