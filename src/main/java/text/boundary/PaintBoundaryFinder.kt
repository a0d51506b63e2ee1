package text.boundary

import android.graphics.Paint
import android.text.TextPaint

/**
 * A finder that uses boundaries provided by a [TextPaint] method.
 *
 * @param text the text to use.
 * @param paint the [TextPaint] to use.
 *
 */
class PaintBoundaryFinder(
    private val text: CharSequence,
    private val paint: TextPaint,
) : AbstractBoundaryFinder() {

    /**
     * Boundaries are searched across the whole text, from the start up to text.length.
     */
    override fun following(offset: Int) = paint.getTextRunCursor(text, 0, text.length, false, offset, Paint.CURSOR_AFTER)

    override fun preceding(offset: Int) = paint.getTextRunCursor(text, 0, text.length, false, offset, Paint.CURSOR_BEFORE)

}
