/*
 * Makes a photo URI and a review passable in a Bundle. writeToParcel writes the URI string first
 * and then the review, and the creator reads them back in that same order.
 */
package ca.renlerix.retail.rating_reviews.reviews

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.rating_reviews.reviews.section.Review

/**
 * Bundle class that is used to persist review data
 */
data class ReviewDetailsBundle(
    val photoUri:String,
    val review: Review,
) : Parcelable {
    /**
     * Reading depends on that write order, and readString must return a value here or the !!
     * throws.
     */
    class ReviewDetailsBundleCreator : Parcelable.Creator<ReviewDetailsBundle> {
        override fun createFromParcel(parcel: Parcel): ReviewDetailsBundle =
            ReviewDetailsBundle(parcel.readString()!!,Review.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<ReviewDetailsBundle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoUri)
        review.writeToParcel(dest,flags)
    }

    /**
     * Naming the companion CREATOR and delegating it to the creator class gives Android the static
     * CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<ReviewDetailsBundle> by ReviewDetailsBundleCreator()
}
