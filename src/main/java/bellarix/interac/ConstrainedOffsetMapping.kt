package bellarix.interac

import androidx.compose.ui.text.input.OffsetMapping

class ConstrainedOffsetMapping(val digitCount: Int, val maxLength: Int, hasExtra: Boolean) : OffsetMapping {
    val extraOffset = if(hasExtra) 2 else 0

    // The cursor is always placed after the last digit, whatever the original offset.
    override fun originalToTransformed(offset: Int): Int {
        val groups = (digitCount - 1) / 3
        val prefixLength = 2

        val end = maxLength

        val calculatedOffset = maxOf(groups, 0) + digitCount + prefixLength

        // Clamp the result to prevent it from exceeding the total maxLength.
        // And ensure the offset is never negative
        return minOf(calculatedOffset, end).let { if (it < 0) 0 else it }
    }

    override fun transformedToOriginal(offset: Int): Int {
        val groups = (digitCount - 1) / 3

        val extraOffset = extraOffset

        // Offsets 0 to 2 all map to the same position. Otherwise, with digitCount 4, no extra, and
        // offset 5, the result is 1 + 0 + 5 + 1 = 7, limited to the digit count.
        if (offset == 0 || offset == 1 || offset == 2) return minOf(extraOffset + 4, digitCount)
        return minOf(maxOf(groups, 0) + (extraOffset + offset + 1), digitCount)
    }
}
