/*
 * Callbacks for when review images finish loading, with their total count, and when a review at a
 * position is clicked.
 */
package app.links

import android.net.Uri
import ca.renlerix.retail.rating_reviews.reviews.section.Review

interface ReviewSectionListener {
    fun onReviewsLoaded(totalItems: Int, reviews: List<Uri>)
    fun onReviewClicked(
        reviewArrayList: ArrayList<Uri>,
        position: Int,
        clickedReview: Review
    )
}
