package app.ui.cards

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.max
import kotlin.math.min

/**
 * The requested offset is ignored. With originalLength 4 and transformedLength 6,
 * originalToTransformed gives min(1 + 4 + 2, 6) = 6.
 */
class AmountOffsetMapping(
    private val originalLength: Int,
    private val transformedLength: Int,
    offsetLength: Boolean
) : OffsetMapping {

    private val extraOffset: Int = if (offsetLength) 2 else 0

    // Always places the cursor after the formatted amount
    override fun originalToTransformed(offset: Int): Int =
        min(
            max((originalLength - 1) / 3, 0) + originalLength + 2,
            transformedLength
        ).coerceAtLeast(0)

    override fun transformedToOriginal(offset: Int): Int =
        when (offset) {
            // With originalLength 4 and no extra, offset 5 maps to 5 + 0 + 1 + 1 = 7.
            0, 1, 2 -> 4 + extraOffset
            else -> (offset + extraOffset + 1) + max((originalLength - 1) / 3, 0)
        }
}
