package reviewsdata

/**
 * How many reviews the product has.
 */
data class ReviewsCount(val count: Int)
