/*
 * Draws one digit in semibold centered headline style at the height of one wheel slot, so stacked
 * digits sit exactly one slot apart.
 */
@file:JvmName("DigitTextKt")

package ca.renlerix.retail.compose.components.ticker

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTextComponents.headline1TextSemantic

@Composable
@JvmName("DigitText")
internal fun DigitText(
    number: Int,
    size: Size
) {
    // Size holds raw dp values, so height converts straight back to dp.
    val charHeight = size.height.dp
    val numberText = number.toString()
    headline1TextSemantic(
        text = numberText,
        modifier = Modifier.height(charHeight),
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}
