package app.ui.cards

import androidx.compose.ui.text.input.OffsetMapping

/**
 * The requested offset is ignored: the cursor always stands after the formatted amount, and maps
 * back to the end of the raw digits (Compose checks both ends stay inside their texts).
 */
class AmountOffsetMapping(
    private val originalLength: Int,
    private val transformedLength: Int,
    offsetLength: Boolean
) : OffsetMapping {

    // Always places the cursor after the formatted amount
    override fun originalToTransformed(offset: Int): Int = transformedLength

    override fun transformedToOriginal(offset: Int): Int = originalLength
}
