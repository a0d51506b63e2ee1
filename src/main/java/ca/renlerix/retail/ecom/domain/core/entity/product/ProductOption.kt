/*
 * Holds a product option's label, descriptor, ProductOptionValue entries, image strings and
 * fitment flag, and writes them to and reads them from an Android Parcel in one fixed order.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

data class ProductOption(
    val label: String,
    val descriptor: String,
    val values: ArrayList<ProductOptionValue>,
    val images: List<String>,
    val isFitment: Boolean
) : Parcelable {

    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(descriptor)
        // The values are written as a count followed by each value's own parcel data.
        // createFromParcel presizes an ArrayList with that count and reads exactly that many
        // entries.
        dest.writeInt(values.size)
        for (optionValue in values) {
            optionValue.writeToParcel(dest, flags)
        }
        dest.writeStringList(images)
        dest.writeInt(if (isFitment) 1 else 0)
    }

    @Suppress("UNUSED")
    companion object CREATOR : Parcelable.Creator<ProductOption> {
        override fun createFromParcel(parcel: Parcel) =
            ProductOption(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt().let { size ->
                    ArrayList<ProductOptionValue>(size).apply {
                        repeat(size) { add(ProductOptionValue.CREATOR.createFromParcel(parcel)) }
                    }
                }, parcel.createStringArrayList()!!, parcel.readInt() != 0)

        override fun newArray(size: Int) =
            arrayOfNulls<ProductOption?>(size)
    }
}
