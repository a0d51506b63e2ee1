package text.boundary

/**
 * An interface similar to that of [SegmentFinder].
 *
 */
interface BoundaryFinder {

    /**
     * @param offset the starting boundary offset.
     * @return the following word start at [offset].
     */
    fun nextStartBoundary(offset: Int): Int

    /**
     * @param offset the starting boundary offset.
     * @return the previous word start at [offset].
     */
    fun previousStartBoundary(offset: Int): Int

    /**
     * @param offset the starting boundary offset.
     * @return the following word end at [offset].
     */
    fun nextEndBoundary(offset: Int): Int

    /**
     * @param offset the starting boundary offset.
     * @return the previous word end at [offset].
     */
    fun previousEndBoundary(offset: Int): Int

}
