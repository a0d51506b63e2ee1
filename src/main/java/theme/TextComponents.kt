/*
 * Two Compose text wrappers take size, font family, letter spacing and line height from a single
 * TextType each: HEADLINE_6 for titles and BODY for links. Callers choose only the text, modifier
 * and color.
 */
package theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.compose.semantics.TextType

/** A section heading above a group of cards. */
@Composable
fun SectionTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    fontWeight: FontWeight? = null
) {
    // A null fontWeight leaves the weight to Text's style; any weight that is passed overrides it.
    Text(
        text, modifier, color,
        fontSize = TextType.HEADLINE_6.size(),
        fontWeight = fontWeight,
        fontFamily = TextType.HEADLINE_6.font().ctcFont(),
        letterSpacing = TextType.HEADLINE_6.letterSpacing(),
        lineHeight = TextType.HEADLINE_6.lineHeight()
    )
}

/** Underlined text that marks a tappable link (the click is set on the caller's modifier). */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    // There is no weight parameter here; the underline alone sets this apart from body text.
    Text(
        text, modifier, color,
        fontSize = TextType.BODY.size(),
        fontFamily = TextType.BODY.font().ctcFont(),
        letterSpacing = TextType.BODY.letterSpacing(),
        lineHeight = TextType.BODY.lineHeight(),
        textDecoration = TextDecoration.Underline
    )
}
