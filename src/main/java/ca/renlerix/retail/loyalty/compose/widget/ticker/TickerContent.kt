package ca.renlerix.retail.loyalty.compose.widget.ticker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.transition.Direction
import app.transition.Labels
import ui.HeadlineText

@Composable
fun TickerCharacter(character: Char, number: Long, scrollDirection: Direction) =
    if (character.isDigit()) {
        // Each digit gets the whole number along with its own digit value.
        TickerSingleDigit(
            digit = character.digitToInt(),
            mNumber = number,
            scrollDirection = scrollDirection
        )
    } else {
        // Anything other than a digit, such as a separator, is drawn as static text.
        HeadlineText(text = character.toString(), fontFamily = FontWeight.SemiBold)
    }

@Composable
fun TickerPreview(
    modifier: Modifier = Modifier,
    labels: Labels,
    direction: Direction = Direction.BottomToTop
) {
    PreviewMe {
        TickerPreviewContent(labels, modifier, direction)
    }
}
