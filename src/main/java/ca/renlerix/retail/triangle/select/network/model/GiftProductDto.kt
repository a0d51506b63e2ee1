/*
 * Carries one gift product that Gson fills from JSON through field-level names. It is parcelled as
 * image URL, name, integer value and code, in that fixed order.
 */
package ca.renlerix.retail.triangle.select.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftProductDto(
    @field:SerializedName("imageUrl")
    private val imageUrl: String,
    @field:SerializedName("name")
    private val name: String,
    @field:SerializedName("value")
    private val value: Int,
    @field:SerializedName("code")
    val code: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (string, string, int, string) is the parcel format that the creator below
     * reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(imageUrl)
            writeString(name)
            writeInt(value)
            writeString(code)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftProductDto> = GiftProductDtoCreator()
    }

    class GiftProductDtoCreator : Parcelable.Creator<GiftProductDto> {
        override fun createFromParcel(parcel: Parcel): GiftProductDto {
            return parcel.run {
                // The !! on each string read means a null image URL, name or code in the parcel
                // throws here.
                GiftProductDto(readString()!!, readString()!!, readInt(), readString()!!)
            }
        }

        override fun newArray(size: Int): Array<GiftProductDto?> {
            return arrayOfNulls(size)
        }
    }
}
