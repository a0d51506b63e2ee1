package reviewfilters

/**
 * The filters offered over the reviews list.
 */
data class ReviewFiltersModel<T>(val filters: List<T>)
