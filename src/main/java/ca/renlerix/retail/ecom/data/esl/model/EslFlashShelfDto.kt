/*
 * Wraps an optional list of EslFlashShelfResultDto from the JSON key "results" and moves it
 * through a Parcel. writeToParcel writes a presence flag, the item count and each item's fields in
 * list order. createFromParcel reads the flag and then the count, and fills a list one item at a
 * time through ParcelHelper until it reaches the count.
 */
package ca.renlerix.retail.ecom.data.esl.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.offers.model2.ParcelHelper

data class EslFlashShelfDto(
    @SerializedName("results") val results: List<EslFlashShelfResultDto>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val resultsLocal = results
        if (resultsLocal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader where to stop. For two results the parcel holds 1, 2,
            // then the barcode and result of the first item followed by those of the second.
            dest.writeInt(resultsLocal.size)
            for (item in resultsLocal) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EslFlashShelfDto> {
        override fun createFromParcel(parcel: Parcel): EslFlashShelfDto {

            // A null list and an empty list differ. Null is just 0, while an empty list is 1 then
            // 0, which skips the loop and yields an empty ArrayList.
            val resultsLocal = if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                var index = 0
                ArrayList<EslFlashShelfResultDto>(size).also { list ->
                    // each call reads one item into the list and returns the next index
                    while (index != size) {
                        index = ParcelHelper.readItemFromParcel(
                            EslFlashShelfResultDto.CREATOR, parcel,
                            list, index, 1
                        )
                    }
                }
            }

            return EslFlashShelfDto(resultsLocal)
        }

        override fun newArray(size: Int): Array<EslFlashShelfDto?> {
            return arrayOfNulls(size)
        }
    }
}
