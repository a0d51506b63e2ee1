package text.boundary

import java.text.BreakIterator

/**
 * A finder that uses boundaries from an instance of a [BreakIterator].
 *
 * @param sequence the text to break on.
 *
 */
class BreakIteratorFinder(sequence: CharSequence) : AbstractBoundaryFinder() {

    /**
     * Character boundaries; setText runs once, here, not on each lookup.
     */
    private val iterator = BreakIterator.getCharacterInstance().also { it.setText(sequence.toString()) }

    override fun following(offset: Int) = iterator.following(offset)
    override fun preceding(offset: Int) = iterator.preceding(offset)

}
