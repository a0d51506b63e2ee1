package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A personal info.
 *
 * @property firstName the personal info first name
 * @property lastName the personal info last name
 */
data class PersonalInfo(
    val firstName: String,
    val lastName: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The first name is written before the last name, and createFromParcel reads them in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfo> = object : Parcelable.Creator<PersonalInfo> {
            // Both names are required. A null in either throws on the !! check.
            override fun createFromParcel(source: Parcel): PersonalInfo = PersonalInfo(
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<PersonalInfo?> = arrayOfNulls(size)
        }
    }
}
