package reviewsdata

import ca.renlerix.retail.rating_reviews.reviews.section.Photo
import ca.renlerix.retail.rating_reviews.reviews.section.Review
import reviewsection.ReviewSectionItem

/**
 * One photo of a review, listed on its own in the reviews' photo list; parent is the review it
 * belongs to.
 */
data class ImageSection(
    val photo: Photo,
    val parent: Review,
) : ReviewSectionItem
