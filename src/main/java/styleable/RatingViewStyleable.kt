package styleable

import ca.renlerix.retail.rating_reviews.R

/** The styleable attributes of the rating view; index 0 is the star count. */
object RatingViewStyleable {
    val attributes: IntArray
        get() = R.styleable.CtcRatingView
}
