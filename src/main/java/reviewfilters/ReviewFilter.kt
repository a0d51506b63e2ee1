package reviewfilters

/**
 * A filter the reviews list can be narrowed by, and whether it is applied.
 */
data class ReviewFilter(val id: String, val text: String, val selected: Boolean)
