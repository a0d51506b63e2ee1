package app.transactions.ui

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.semantics.TextType

/**
 * Size, font, letter spacing and line height always come from the BODY style. fontWeight has no
 * default, so every caller must pass it, null included. The color's own alpha is replaced, not
 * multiplied.
 */
@Composable()
internal fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    fontWeight: FontWeight?,
) {
    // The current content alpha is applied on top of the given color.
    val textColor = color.copy(alpha = LocalContentAlpha.current)
    val style = TextType.BODY
    Text(
        text = text,
        modifier = modifier.semantics(mergeDescendants = false) {
            // This overrides what accessibility services read. By default it equals the text, so
            // the spoken label matches what is shown.
            this.contentDescription = contentDescription
        },
        color = textColor,
        fontSize = style.size(),
        fontWeight = fontWeight,
        fontFamily = style.font().ctcFont(),
        letterSpacing = style.letterSpacing(),
        textAlign = textAlign,
        lineHeight = style.lineHeight(),
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * This matches BodyText except for the HEADLINE_1 style. Keep the two in step when changing either
 * one.
 */
@Composable()
internal fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    fontWeight: FontWeight?,
) {
    // The current content alpha is applied on top of the given color.
    val textColor = color.copy(alpha = LocalContentAlpha.current)
    val style = TextType.HEADLINE_1
    Text(
        text = text,
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        },
        color = textColor,
        fontSize = style.size(),
        fontWeight = fontWeight,
        fontFamily = style.font().ctcFont(),
        letterSpacing = style.letterSpacing(),
        textAlign = textAlign,
        lineHeight = style.lineHeight(),
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * BodyText with a text align and an overflow and no line limit, under the name the Java-compiled
 * text lambdas call (a Color is a long in Java, so BodyText's own JVM name is mangled).
 */
@Composable()
@JvmName("BodyText")
internal fun javaBodyText(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String = text,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fontWeight: FontWeight? = null,
) = BodyText(text, modifier, contentDescription, color, overflow, textAlign, fontWeight = fontWeight)

/** HeadlineText in the same form as javaBodyText, for the same Java callers. */
@Composable()
@JvmName("HeadlineText")
internal fun javaHeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String = text,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fontWeight: FontWeight? = null,
) = HeadlineText(text, modifier, contentDescription, color, overflow, textAlign, fontWeight = fontWeight)
