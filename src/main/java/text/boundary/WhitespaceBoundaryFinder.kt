package text.boundary

/**
 * An implementation of a [BoundaryFinder] that skips boundaries next to whitespace, so that
 * the cursor jumps to words rather than letters.
 *
 * @param text the text on which to operate.
 * @param navigator the navigator providing the underlying boundaries.
 *
 */
class WhitespaceBoundaryFinder(
    private val text: CharSequence,
    private val navigator: BoundaryNavigator
) : BoundaryFinder {

    companion object {
        internal const val DONE = -1
    }

    /**
     * A start at text.length has no character after it, so it counts as no boundary. The check
     * also keeps text[current] in range.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var current = offset

        while (true) {
            current = navigator.next(current)
            if (current == DONE) return DONE
            if (current == text.length) return DONE
            if (!Character.isWhitespace(text[current])) break
        }

        return current
    }

    override fun previousStartBoundary(offset: Int): Int {
        var current = offset

        while (true) {
            current = navigator.previous(current)
            if (current == DONE) return DONE

            // Skips boundaries whose following character is whitespace.
            if (!Character.isWhitespace(text[current])) break
        }

        return current
    }

    override fun nextEndBoundary(offset: Int): Int {
        var current = offset

        while (true) {
            current = navigator.next(current)
            if (current == DONE) return DONE

            // next returns a value above offset, so current - 1 is at least 0.
            if (!Character.isWhitespace(text[current - 1])) break
        }

        return current
    }

    override fun previousEndBoundary(offset: Int): Int {
        var current = offset

        while (true) {
            current = navigator.previous(current)
            if (current == DONE) return DONE
            // An end at 0 has no character before it, and text[-1] would throw.
            if (current == 0) return DONE
            if (!Character.isWhitespace(text[current - 1])) break
        }

        return current
    }

}
