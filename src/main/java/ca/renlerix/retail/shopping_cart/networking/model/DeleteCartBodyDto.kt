/*
 * Holds a list of entry numbers that Gson maps under "entryNumbers" and that is visible only
 * inside its module. It parcels the list as a count followed by each number, and CREATOR reads the
 * count first to know how many ints follow.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class DeleteCartBodyDto(
    @SerializedName("entryNumbers")
    private val entryNumbers: List<Int>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeleteCartBodyDto> {
        override fun createFromParcel(parcel: Parcel): DeleteCartBodyDto {
            // Example: [3, 5] is written as 2, 3, 5 and read back in the same order; an empty list
            // is a single 0. No null marker exists, so the list must be non-null.
            val size = parcel.readInt()
            val entryNumbers = ArrayList<Int>(size)
            for (i in 0 until size) {
                entryNumbers.add(parcel.readInt())
            }
            return DeleteCartBodyDto(entryNumbers = entryNumbers)
        }

        override fun newArray(size: Int): Array<DeleteCartBodyDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(entryNumbers.size)
        for (entryNumber in entryNumbers) {
            dest.writeInt(entryNumber)
        }
    }
}
