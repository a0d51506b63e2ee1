/*
 * Pairs a barcode with its flash result text and parcels them as two strings, barcode first.
 */
package ca.renlerix.retail.esl.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EslFlashShelfLabelResult(val barcode: String,
                                    val result: String) : Parcelable {




  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(barcode)
    out.writeString(result)
  }

  companion object {
    @JvmField
    val CREATOR = object: Parcelable.Creator<EslFlashShelfLabelResult> {
      override fun createFromParcel(parcel: Parcel): EslFlashShelfLabelResult {
        // Reads in write order; the !! makes a null string from the parcel throw
        // NullPointerException instead of building the object.
        return EslFlashShelfLabelResult(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<EslFlashShelfLabelResult?> = arrayOfNulls(size)
    }
  }
}
