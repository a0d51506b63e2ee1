/*
 * Describes a product SKU: its codes, an optional size, lists of specifications and videos, an
 * optional quantity limit, an optional bundle template and a bulk flag. It parcels these in a
 * fixed field order. The no-arg constructor gives empty codes, empty lists, no limit, no template
 * and isBulk false.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

data class ProductSku(
    val code: String,
    val formattedCode: String,
    val size: String?,
    val specifications: List<Specification>,
    val videoList: List<Video>,
    val quantityLimitation: Int?,
    val bundleTemplate: BundleTemplate?,
    val isBulk: Boolean
) : Parcelable {

    constructor() : this(
        "", "", null, emptyList(), emptyList(), null,
        null, false)

    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(formattedCode)
        // size is nullable and written directly. createFromParcel reads it back without !!, so a
        // null size stays null after the round trip.
        dest.writeString(size)
        dest.writeInt(specifications.size)
        for (specification in specifications) {
            specification.writeToParcel(dest, flags)
        }
        dest.writeInt(videoList.size)
        for (video in videoList) {
            video.writeToParcel(dest, flags)
        }
        // A 0/1 flag is written before the Int so that null and a real limit stay distinct: null
        // writes 0, while a limit of 0 writes 1 and then 0.
        if (quantityLimitation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantityLimitation)
        }
        if (bundleTemplate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bundleTemplate.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isBulk) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProductSku> {
        override fun createFromParcel(parcel: Parcel) =
            ProductSku(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                List(parcel.readInt()) { Specification.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { Video.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) BundleTemplate.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int) =
            arrayOfNulls<ProductSku>(size)
    }
}
