package text.boundary

/**
 * The underlying boundaries that [WhitespaceBoundaryFinder] steps through: the boundary after or
 * before an offset, or [WhitespaceBoundaryFinder.DONE] when there is none.
 */
interface BoundaryNavigator {
    fun next(offset: Int): Int
    fun previous(offset: Int): Int
}
