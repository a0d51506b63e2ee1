/*
 * Review holds one review entry as a ReviewSectionItem and writes itself into a Parcel field by
 * field so it can be passed between Android components. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, including the flag before the recommend value
 * and the count before the photos, so any change on one side must be matched on the other.
 */
package ca.renlerix.retail.rating_reviews.reviews.section

import android.os.Parcel
import android.os.Parcelable
import reviewsection.ReviewSectionItem
import java.util.Date

data class Review(
    val id: String,
    val nickName: String?,
    val title: String?,
    val rating: Float,
    val text: String?,
    val isRecommendAnswer: Boolean?,
    val location: String?,
    val photos: ArrayList<Photo>,
    val date: Date?
) : ReviewSectionItem, Parcelable {

    /**
     * @see Parcelable.describeContents
     */
    override fun describeContents(): Int = 0

    /**
     * @see Parcelable.writeToParcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nickName)
        dest.writeString(title)
        dest.writeFloat(rating)
        dest.writeString(text)
        // presence flag, then the value
        if (isRecommendAnswer == null) dest.writeInt(0)
        else {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
            // reader reads a second int only when the first one is non-zero.
            dest.writeInt(1)
            dest.writeInt(if (isRecommendAnswer) 1 else 0)
        }
        dest.writeString(location)
        // count, then each photo
        dest.writeInt(photos.size)
        // Each photo writes its three strings inline with no marker between photos, so the reader
        // uses the count above to know how many Photo.CREATOR reads to make.
        for (photo in photos) photo.writeToParcel(dest, flags)
        // A null date is written as a null Serializable and comes back as null through the Date?
        // cast.
        dest.writeSerializable(date)
    }

    companion object {
        /**
         * A factory to create [Review] objects from a parcel
         */
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Review> {
                override fun createFromParcel(source: Parcel): Review {
                    // Reads mirror writeToParcel step by step; only id is asserted non-null
                    // because the writer always stores a non-null id, while the other strings stay
                    // nullable.
                    return Review(
                        source.readString()!!, //id
                        source.readString(), //nickName
                        source.readString(), //title
                        source.readFloat(), //rating
                        source.readString(), //text
                        if (source.readInt() == 0) null else source.readInt() != 0, //recommend
                        source.readString(), //location
                        source.readInt().let { count ->
                            ArrayList<Photo>(count).apply { repeat(count) { add(Photo.CREATOR.createFromParcel(source)) } }
                        }, //photos
                        source.readSerializable() as Date?
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Review>(size)
            }
    }
}
