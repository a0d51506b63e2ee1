/*
 * SubmitReviewItem holds an icon id, an icon color and three texts, and travels between components
 * as a Parcelable. Its parcel layout, hash and string form all put the three texts first and the
 * two icon ints last, which differs from the constructor order. For this reason createFromParcel
 * reads the values into locals and rebuilds the item with named arguments.
 */
package ca.renlerix.retail.rating_reviews.write_review

import android.os.Parcel
import android.os.Parcelable

data class SubmitReviewItem constructor(
    val iconId: Int,
    val iconColor : Int,
    val title: String,
    val message: String,
    val buttonText: String
) : Parcelable {

    // hash and text list the texts before the icon values
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + iconId.hashCode()
        return 31 * result + iconColor.hashCode()
    }

    override fun toString(): String =
        "SubmitReviewItem(title=$title, message=$message, buttonText=$buttonText, iconId=$iconId, iconColor=$iconColor)"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(buttonText)
        parcel.writeInt(iconId)
        parcel.writeInt(iconColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmitReviewItem> {
            // Reads must follow the write order of writeToParcel exactly, and the !! assertions
            // hold because the three texts are non-null properties when they are written.
            override fun createFromParcel(parcel: Parcel): SubmitReviewItem {
                val title = parcel.readString()!!
                val message = parcel.readString()!!
                val buttonText = parcel.readString()!!
                val iconId = parcel.readInt()
                val iconColor = parcel.readInt()
                // Named arguments map the parcel order back onto the constructor order, so the two
                // Int values and the three String values cannot be swapped by position.
                return SubmitReviewItem(
                     title = title,
                    message = message,
                    buttonText = buttonText,
                    iconId = iconId,
                    iconColor = iconColor
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SubmitReviewItem>(size)
        }
    }
}
