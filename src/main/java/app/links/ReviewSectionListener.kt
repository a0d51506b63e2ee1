package app.links

import ca.renlerix.retail.rating_reviews.reviews.section.Review

/**
 * Callbacks for the review section: loading finished and a review clicked.
 */
interface ReviewSectionListener {
    fun onReviewsLoaded(totalItems: Int, reviews: List<Review>)
    fun onReviewClicked(
        reviewArrayList: ArrayList<Review>,
        position: Int,
        clickedReview: Review
    )
}
