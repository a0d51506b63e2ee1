package text.boundary

import android.text.SegmentFinder

/**
 * An adapter that wraps a [WhitespaceBoundaryFinder] into an instance of a [SegmentFinder].
 *
 * @param delegate the [WhitespaceBoundaryFinder] to delegate to.
 *
 */
class BoundaryFinderAdapter(private val delegate: WhitespaceBoundaryFinder) : SegmentFinder() {

    /**
     * Each call goes unchanged to the delegate, so the whitespace-skipping boundaries serve
     * wherever the platform expects a SegmentFinder.
     */
    override fun nextStartBoundary(offset: Int): Int = delegate.nextStartBoundary(offset)

    override fun previousStartBoundary(offset: Int): Int = delegate.previousStartBoundary(offset)

    override fun nextEndBoundary(offset: Int): Int = delegate.nextEndBoundary(offset)

    override fun previousEndBoundary(offset: Int): Int = delegate.previousEndBoundary(offset)

}
