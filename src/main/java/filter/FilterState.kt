package filter

/**
 * Filter applied to the rewards transaction list; NONE shows every transaction.
 */
enum class FilterState {
    NONE
}
