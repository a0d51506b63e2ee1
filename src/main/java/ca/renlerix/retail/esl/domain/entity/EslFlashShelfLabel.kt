/*
 * Parcels a list of per-barcode flash results: writeToParcel writes a count then each
 * EslFlashShelfLabelResult in list order, and CREATOR reads that count and rebuilds as many
 * results through the nested CREATOR.
 */
package ca.renlerix.retail.esl.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EslFlashShelfLabel(val results: List<EslFlashShelfLabelResult>) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Size prefix, read back by CREATOR
    out.writeInt(results.size)
    results.forEach { it.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EslFlashShelfLabel> {
      override fun createFromParcel(parcel: Parcel): EslFlashShelfLabel {
        val listSize = parcel.readInt()
        // Capacity is preset from the count; a list written with size 0 reads back as an empty
        // list.
        val results = ArrayList<EslFlashShelfLabelResult>(listSize)
        for (i in 0 until listSize) results.add(EslFlashShelfLabelResult.CREATOR.createFromParcel(parcel))
        return EslFlashShelfLabel(results)
      }

      override fun newArray(size: Int): Array<EslFlashShelfLabel?> = arrayOfNulls(size)
    }
  }
}
