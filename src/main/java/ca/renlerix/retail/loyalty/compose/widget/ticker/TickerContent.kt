/*
 * Draws a numeric ticker row in Compose. Ticker places optional plain text before and after a
 * value label. Each character of that label goes through TickerCharacter: digits become
 * TickerColumn wheels sized to the character cell that SpacedContent supplies, and any other
 * character is drawn as static semibold text. The preview helpers wrap Ticker in a Material
 * Surface.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.transition.Direction
import app.transition.Labels
import app.transactions.ui.HeadlineText

@Composable
@JvmName("TickerCharacter")
fun TickerCharacter(character: Char, number: Size, scrollDirection: Direction) =
    if (character.isDigit()) {
        // digitToInt maps '0'..'9' to 0..9, so the label "42" produces columns with indices 4 and
        // 2, both sharing one cell size and scroll direction.
        TickerColumn(
            index = character.digitToInt(),
            size = number,
            direction = scrollDirection
        )
    } else {
        HeadlineText(text = character.toString(), fontWeight = FontWeight.SemiBold)
    }

@Composable
fun TickerPreview(
    modifier: Modifier = Modifier,
    labels: Labels,
    direction: Direction = Direction.BottomToTop
) {
    PreviewMe {
        Ticker(modifier, labels, direction)
    }
}

/**
 * The labels on one line: the first and third as plain text around the second, whose digits spin on wheels cut to one
 * digit's height.
 */
@Composable
fun Ticker(modifier: Modifier, labels: Labels, direction: Direction) {
    SpacedContent { charWidth, charHeight ->
        val size = Size(charWidth.value, charHeight.value)
        // Fixing the row height to one character and clipping to a rectangle hides whatever part
        // of each column lies outside the visible cell.
        Row(modifier = modifier.height(charHeight).clip(RectangleShape)) {
            labels.first?.let { Text(it) }
            // A null value label draws nothing between the outer labels.
            labels.second.orEmpty().forEach { TickerCharacter(it, size, direction) }
            labels.third?.let { Text(it) }
        }
    }
}

@Composable
fun PreviewMe(content: @Composable () -> Unit) {
    Surface(content = content)
}
