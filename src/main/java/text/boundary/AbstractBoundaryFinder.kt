/*
 * Builds the four start and end boundary queries on two primitives, following and preceding, which
 * subclasses supply; next and previous only forward to them. nextStartBoundary rejects the last
 * boundary and previousEndBoundary rejects the first, by probing one step further. The other two
 * return the primitive's result directly.
 */
package text.boundary

import java.text.BreakIterator

/**
 * A finder that provides an abstraction for finders that only know about previous and following
 * boundaries.
 *
 */
abstract class AbstractBoundaryFinder : BoundaryFinder, BoundaryNavigator {

    override fun nextStartBoundary(offset: Int): Int {
        val next = following(offset)
        if (next == BreakIterator.DONE) return WhitespaceBoundaryFinder.DONE

        // For the text "ab" with boundaries 0, 1 and 2, nextStartBoundary(1) finds 2. following(2)
        // then gives DONE, so the result is DONE.
        val afterNext = following(next)

        return if (afterNext == BreakIterator.DONE) WhitespaceBoundaryFinder.DONE else next

    }

    override fun previousStartBoundary(offset: Int): Int {
        val previous = preceding(offset)
        if (previous == BreakIterator.DONE) return WhitespaceBoundaryFinder.DONE

        return previous
    }

    override fun nextEndBoundary(offset: Int): Int {
        val next = following(offset)

        // BreakIterator.DONE is -1, the same as WhitespaceBoundaryFinder.DONE, so returning it
        // unchanged still means there is no boundary.
        return next
    }

    override fun previousEndBoundary(offset: Int): Int {
        val previous = preceding(offset)
        if (previous == BreakIterator.DONE) return WhitespaceBoundaryFinder.DONE

        val beforePrevious = preceding(previous)

        return if (beforePrevious == BreakIterator.DONE) WhitespaceBoundaryFinder.DONE else previous

    }

    abstract fun following(offset: Int): Int
    abstract fun preceding(offset: Int): Int

    override fun next(offset: Int): Int = following(offset)
    override fun previous(offset: Int): Int = preceding(offset)

}
