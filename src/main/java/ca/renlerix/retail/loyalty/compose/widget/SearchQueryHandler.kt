package ca.renlerix.retail.loyalty.compose.widget


/**
 * Routes a query by content. A query that is empty or only whitespace calls onEmpty. Any other
 * query goes to onNonEmpty, which receives the untrimmed original.
 */
class SearchQueryHandler(
    private val onEmpty: () -> Unit,
    private val onNonEmpty: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        if (query.trim().toString().length == 0) {
            onEmpty.invoke()
        } else {
            onNonEmpty.invoke(query)
        }
    }
}
