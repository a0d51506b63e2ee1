package ca.renlerix.retail.rating_reviews.reviews.section

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a photo attachment on a review
 */
data class Photo(
    val id: String,
    val normalUri: String,
    val thumbnailUri: String
) : Parcelable {

    /**
     * @see Parcelable.describeContents
     */
    override fun describeContents(): Int = 0

    /**
     * @see Parcelable.writeToParcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel. Review writes its photos
        // through this method directly.
        dest.writeString(id)
        dest.writeString(normalUri)
        dest.writeString(thumbnailUri)
    }

    companion object {
        /**
         * A factory to create [Photo] objects from a parcel
         */
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Photo> {
                // Every field is written as non-null, so a null read fails with a
                // NullPointerException instead of building a Photo.
                override fun createFromParcel(source: Parcel): Photo {
                    return Photo(
                        source.readString()!!, //id
                        source.readString()!!, //normalUri
                        source.readString()!! //thumbnailUri
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
            }
    }
}
