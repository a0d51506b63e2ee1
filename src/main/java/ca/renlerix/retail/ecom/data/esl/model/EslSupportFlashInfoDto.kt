/*
 * Wraps an optional list of EslLabelInfoDto from the JSON key "links" for Parcel transport. The
 * layout is a presence flag, the item count and each label's own fields in order. Because labels
 * vary in length, createFromParcel must read them one at a time through ParcelHelper until it
 * reaches the count.
 */
package ca.renlerix.retail.ecom.data.esl.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.offers.model2.ParcelHelper

data class EslSupportFlashInfoDto(
    @SerializedName("links") val links: List<EslLabelInfoDto>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val linkLocal = links
        if (linkLocal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Items get no null marker of their own, since the element type is non-null. For three
            // labels the parcel holds 1, 3, then the three label layouts back to back.
            dest.writeInt(linkLocal.size)
            for (item in linkLocal) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EslSupportFlashInfoDto> {
        override fun createFromParcel(parcel: Parcel): EslSupportFlashInfoDto {

            // Null writes only 0, so an empty list (1 then 0) comes back as an empty ArrayList,
            // not as null.
            val linkLocal = if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                var index = 0
                ArrayList<EslLabelInfoDto>(size).also { list ->
                    // each call reads one item into the list and returns the next index
                    while (index != size) {
                        index = ParcelHelper.readItemFromParcel(
                            EslLabelInfoDto.CREATOR, parcel,
                            list, index, 1
                        )
                    }
                }
            }

            return EslSupportFlashInfoDto(linkLocal)
        }

        override fun newArray(size: Int): Array<EslSupportFlashInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
