/*
 * Carries a shelf flash request (color, duration, flash type, real-time flag) through an Android
 * Parcel; writeToParcel and CREATOR must keep the same order, three strings then an int, or values
 * land in the wrong properties.
 */
package ca.renlerix.retail.esl.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EslFlashShelf(val color: String,
                         val duration: String,
                         val flashType: String,
                         val realTime: Boolean) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(color)
    out.writeString(duration)
    out.writeString(flashType)
    // The flag is written as an int, true as 1 and false as 0, and CREATOR reads any nonzero value
    // as true.
    out.writeInt(if (realTime) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EslFlashShelf> {
      override fun createFromParcel(parcel: Parcel): EslFlashShelf {
        return EslFlashShelf(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<EslFlashShelf?> = arrayOfNulls(size)
    }
  }
}
