package reviewsdata

/**
 * The product's average rating and the number of reviews it is drawn from.
 */
data class RatingSnapshot(val averageRating: Float, val reviewCount: Int)
