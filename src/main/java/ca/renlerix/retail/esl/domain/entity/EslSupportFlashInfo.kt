/*
 * Parcels a list of EslLabelInfo links behind a count prefix; CREATOR reads the count and rebuilds
 * each link with EslLabelInfo.CREATOR, so the element layout is shared with that class.
 */
package ca.renlerix.retail.esl.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EslSupportFlashInfo(val links: List<EslLabelInfo>) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Size prefix, read back by CREATOR
    out.writeInt(links.size)
    links.forEach { it.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EslSupportFlashInfo> {

      override fun createFromParcel(parcel: Parcel): EslSupportFlashInfo {
        // A count of 0 yields an empty list; each element is read from the parcel's current
        // position in the order written.
        val linksSize = parcel.readInt()
        val support = mutableListOf<EslLabelInfo>()
        (0 until linksSize).forEach { support.add(EslLabelInfo.CREATOR.createFromParcel(parcel)) }
        return EslSupportFlashInfo(support)
      }

      override fun newArray(size: Int): Array<EslSupportFlashInfo?> = arrayOfNulls(size)
    }
  }
}
