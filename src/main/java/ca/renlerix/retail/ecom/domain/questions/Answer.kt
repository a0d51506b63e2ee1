/*
 * Carries one answer to a product question and flattens it into an Android Parcel and back, so it
 * can travel on its own or nested inside a Question's parcel.
 */
package ca.renlerix.retail.ecom.domain.questions

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Answer(
    val id: String,
    val text: String,
    val userNickname: String?,
    val submissionDate: Date
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            // Reads the fields in exactly the order writeToParcel writes them; a null id or text
            // makes the !! throw, while a null nickname is kept as null.
            return Answer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(userNickname)
        dest.writeSerializable(submissionDate)
    }
}
