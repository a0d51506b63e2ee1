/*
 * Turns an (index, item) content lambda into an index-only one. An out-of-range index throws.
 */
package app.shortcuts.edit

class IndexedItemContent<T>(private val itemContent: (Int, T) -> Any, private val items: List<T>) : ((Int) -> Any) {
    override fun invoke(index: Int) = itemContent(index, items[index])
}
