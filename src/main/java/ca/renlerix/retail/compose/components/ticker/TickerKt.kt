/*
 * Picks how each ticker character is drawn and wraps the whole text in TickerBox, which supplies
 * the measured cell size.
 */
@file:JvmName("TickerKt")

package ca.renlerix.retail.compose.components.ticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.typography.AppTextComponents.headline1TextSemantic

@Composable
@JvmName("TickerChar")
internal fun TickerChar(
    character: Char,
    size: Size,
    scrollDirection: SpinDirection
) {
    // Digits get an animated wheel, anything else static text; for "1,250" the comma is static and
    // the four digits spin.
    if (character.isDigit()) {
        NumberWheel(
            number = character.digitToInt(),
            size = size,
            scrollDirection
        )
    } else {
        val numberText = character.toString()
        headline1TextSemantic(text = numberText, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
    }
}

@Composable
internal fun TickerText(
    modifier: Modifier,
    number: TickerNumber,
    direction: SpinDirection = SpinDirection.BottomToTop
) {
    // TickerBox passes the sample digit's dp size into the content.
    TickerBox { charWidth, charHeight ->
        TickerTextContent(number, modifier, direction, charWidth, charHeight)
    }
}
