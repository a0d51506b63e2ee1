/*
 * Links a barcode to an item id and a display position, parcelled as two strings then an int.
 */
package ca.renlerix.retail.esl.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EslLabelInfo(val barcode: String,
                        val itemId: String,
                        val displayPosition: Int) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(barcode)
    out.writeString(itemId)
    out.writeInt(displayPosition)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EslLabelInfo> {
      // Reads in the same order as writeToParcel; a null string from the parcel throws at !!.
      override fun createFromParcel(parcel: Parcel): EslLabelInfo = EslLabelInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
      override fun newArray(size: Int): Array<EslLabelInfo?> = arrayOfNulls(size)
    }
  }
}
