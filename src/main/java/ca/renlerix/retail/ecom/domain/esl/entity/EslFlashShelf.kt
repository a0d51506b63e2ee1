/*
 * Carries a flash request made of a colour, a duration, a flash type and a real-time flag, and
 * moves it across an Android Parcel as three strings followed by an int. CREATOR rebuilds it field
 * by field in that same order, and equals and hashCode compare all four fields.
 */
package ca.renlerix.retail.ecom.domain.esl.entity

import android.os.Parcel
import android.os.Parcelable

class EslFlashShelf(val color: String, val duration: String, val flashType: String, val realTime: Boolean): Parcelable {
    companion object CREATOR : Parcelable.Creator<EslFlashShelf> {
        override fun createFromParcel(parcel: Parcel): EslFlashShelf {
            // Reads in the order writeToParcel writes, and the Boolean travels as an int, so any
            // non-zero value reads back as true.
            return EslFlashShelf(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EslFlashShelf?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EslFlashShelf) return false

        if (color != other.color) return false
        if (duration != other.duration) return false
        if (flashType != other.flashType) return false
        if (realTime != other.realTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + flashType.hashCode()
        result = 31 * result + realTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "EslFlashShelf(color=$color, duration=$duration, flashType=$flashType, realTime=$realTime)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(duration)
        dest.writeString(flashType)
        // Encodes realTime as 1 or 0, and the reader's non-zero test turns these back into true
        // and false.
        dest.writeInt(if (realTime) 1 else 0)
    }
}
