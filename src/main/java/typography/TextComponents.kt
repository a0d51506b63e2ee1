/*
 * Each composable renames a design-system text function and passes the text, modifier and color
 * through. Every one but ButtonText also passes textAlign, which defaults to Start.
 */
package typography

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.bodyText
import app.compose.semantics.buttonText
import app.compose.semantics.headline6Text
import app.compose.semantics.titleBoldText

/** Design-system texts under the names that the screens call; drawn by app.compose.semantics. */
@Composable
fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign = TextAlign.Start
) {
    headline6Text(text, modifier, color = color, textAlign = textAlign)
}

/**
 * Takes the same parameters and defaults as HeadlineText, so one can replace the other at a call
 * site.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign = TextAlign.Start
) {
    titleBoldText(text, modifier, color = color, textAlign = textAlign)
}

/**
 * Color defaults to LocalContentColor, so the text takes the enclosing content color unless one is
 * passed.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign = TextAlign.Start
) {
    bodyText(text, modifier, color = color, textAlign = textAlign)
}

/**
 * Takes no textAlign, so alignment can't be set through this wrapper.
 */
@Composable
fun ButtonText(text: String, modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    buttonText(text, modifier, color = color)
}
