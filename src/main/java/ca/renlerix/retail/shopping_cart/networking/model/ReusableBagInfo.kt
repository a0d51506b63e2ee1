/*
 * Describes a reusable bag offering with a name, price and image list from JSON, and writes it to
 * a Parcel with a presence marker before the price and before the images. The image list is stored
 * as its size followed by each ImageDto through writeParcelable, and createFromParcel rebuilds it
 * as an ArrayList in the same order.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.data.core.model.ImageDto

import com.google.gson.annotations.SerializedName

data class ReusableBagInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("images")
    val images: List<ImageDto>?
) : Parcelable {

    /**
     * The no-argument constructor sets price to 0.0 rather than null, so such an instance is
     * parcelled with a 1 marker and a real double.
     */
    constructor(): this(null, 0.0, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A leading 0/1 marks whether each nullable value follows
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (images == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // Example: two images write 1, 2, then both ImageDto records, while an empty list writes
        // 1, 0 and comes back as an empty list, not null.
        dest.writeInt(images.size)
        for (image in images) {
            dest.writeParcelable(image, flags)
        }
    }
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReusableBagInfo> =
            object : Parcelable.Creator<ReusableBagInfo> {
                override fun createFromParcel(parcel: Parcel): ReusableBagInfo {
                    val name = parcel.readString()
                    val price = if (parcel.readInt() == 0) null else parcel.readDouble()
                    var images: ArrayList<ImageDto>? = null
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        images = ArrayList(size)
                        for (index in 0 until size) {
                            images.add(parcel.readParcelable(ReusableBagInfo::class.java.classLoader)!!)
                        }
                    }
                    return ReusableBagInfo(
                        name = name,
                        price = price,
                        images = images
                    )
                }

                override fun newArray(size: Int): Array<ReusableBagInfo?> = arrayOfNulls(size)
            }
    }
}
