/*
 * Wraps Compose text composables so each call site takes its typography from a TextType entry
 * instead of setting size, font, spacing and line height by hand. Most wrappers pass their
 * arguments to Material Text, attach the label as the content description through a semantics
 * modifier, and combine the given color with the current LocalContentAlpha. The one built on
 * ClickableText builds a TextStyle instead and passes the color unchanged. The wrappers share no
 * state: each call reads its TextType entry and the composition locals at the point where it is
 * composed.
 */
package app.compose.semantics

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Body-style text for an AnnotatedString, so spans inside the string keep their own styles on top
 * of the body metrics. Unlike the String wrappers, label defaults to an empty string rather than
 * the text, so the content description set below is empty unless a caller passes one.
 */
@Composable
@JvmName("annotatedBodyText")
internal fun annotatedBodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    label: String = "",
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // Integer.MAX_VALUE as maxLines leaves the line count unbounded, so Ellipsis overflow only
    // appears once a caller passes a smaller maxLines. For example, maxLines = 2 with five lines
    // of text cuts after the second line and ends it with an ellipsis.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.BODY.size(),
        fontFamily = TextType.BODY.font().ctcFont(),
        letterSpacing = TextType.BODY.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.BODY.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Plain String body text. The label defaults to the text itself, so the content description
 * repeats what is drawn unless a caller supplies other words.
 */
@Composable
internal fun bodyText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // The color default and LocalContentAlpha are both read from the composition where this is
    // called, so a surrounding provider of either changes the result without any argument here.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.BODY.size(),
        fontFamily = TextType.BODY.font().ctcFont(),
        letterSpacing = TextType.BODY.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.BODY.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Same parameters and defaults as bodyText; only the TextType entry differs, and BODY_BOLD
 * supplies all four metrics below.
 */
@Composable
internal fun bodyBoldText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // No fontWeight argument is passed to Text, so the weight comes only from what BODY_BOLD's
    // font() and ctcFont() return.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.BODY_BOLD.size(),
        fontFamily = TextType.BODY_BOLD.font().ctcFont(),
        letterSpacing = TextType.BODY_BOLD.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.BODY_BOLD.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Body text whose weight and minimum line count the caller can set, while size, family, spacing
 * and line height still come from BODY.
 */
@Composable
@JvmName("weightedBodyText")
internal fun weightedBodyText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = FontWeight.Normal
) {
    // Passing null for fontWeight leaves Text to take the weight from its style. minLines = 1
    // reserves no extra height, while minLines = 3 keeps room for three lines even when the text
    // fits on one. Compose rejects a minLines above maxLines.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.BODY.size(),
        fontWeight = fontWeight,
        fontFamily = TextType.BODY.font().ctcFont(),
        letterSpacing = TextType.BODY.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.BODY.lineHeight(),
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Text for button labels using BUTTON_TEXT metrics; it only draws text and adds no click handling
 * of its own.
 */
@Composable
@JvmName("buttonText")
internal fun buttonText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // Start alignment follows layout direction, so in a right-to-left locale the label sits on the
    // right.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.BUTTON_TEXT.size(),
        fontFamily = TextType.BUTTON_TEXT.font().ctcFont(),
        letterSpacing = TextType.BUTTON_TEXT.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.BUTTON_TEXT.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Caption text whose fontWeight defaults to Thin, unlike most wrappers here, which leave weight to
 * the font; passing null drops the override.
 */
@Composable
@JvmName("captionText")
internal fun captionText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    fontWeight: FontWeight? = FontWeight.Thin,
    maxLines: Int = Integer.MAX_VALUE
) {
    // The explicit fontWeight is applied together with the family from CAPTION, so the drawn
    // weight depends on which weights that family provides.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.CAPTION.size(),
        fontWeight = fontWeight,
        fontFamily = TextType.CAPTION.font().ctcFont(),
        letterSpacing = TextType.CAPTION.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.CAPTION.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * modifier has no default yet follows textAlign, which has one, so a caller keeping the default
 * alignment must pass modifier by name; onClick can then follow as a trailing lambda.
 */
@Composable
@JvmName("clickableText")
internal fun clickableText(
    color: Color,
    text: AnnotatedString,
    textAlign: TextAlign = TextAlign.Unspecified,
    modifier: Modifier,
    onClick: (Int) -> Unit
) {
    // Color goes into the style as given: it is not combined with LocalContentAlpha, and no
    // contentDescription is attached, unlike the other wrappers. onClick receives the character
    // offset under the tap, for example 4 for a tap on the fifth character, which callers can use
    // to look up annotations at that position.
    ClickableText(
        text,
        modifier,
        TextStyle(
            color = color,
            fontSize = TextType.BODY.size(),
            fontFamily = TextType.BODY.font().ctcFont(),
            letterSpacing = TextType.BODY.letterSpacing(),
            textAlign = textAlign,
            lineHeight = TextType.BODY.lineHeight()
        ),
        onClick = onClick
    )
}

/**
 * Headline text using HEADLINE_1, with the same parameters and defaults as bodyText.
 */
@Composable
internal fun headline1Text(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // The caller's modifier comes first and the semantics block is appended after it, so the
    // caller's modifiers come earlier in the chain than the label.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.HEADLINE_1.size(),
        fontFamily = TextType.HEADLINE_1.font().ctcFont(),
        letterSpacing = TextType.HEADLINE_1.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.HEADLINE_1.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Headline text using HEADLINE_6, with the same parameters and defaults as bodyText.
 */
@Composable
@JvmName("headline6Text")
internal fun headline6Text(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // Only the TextType entry sets this apart from headline1Text, so changing that entry's metrics
    // changes every caller of this wrapper.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.HEADLINE_6.size(),
        fontFamily = TextType.HEADLINE_6.font().ctcFont(),
        letterSpacing = TextType.HEADLINE_6.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.HEADLINE_6.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Subtitle text styled by SUB_TITLE_BOLD; any bold look comes from that entry's font, not from a
 * fontWeight argument.
 */
@Composable
internal fun subtitleBoldText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // Overflow and maxLines pass straight through, so with the defaults the subtitle wraps to as
    // many lines as it needs.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.SUB_TITLE_BOLD.size(),
        fontFamily = TextType.SUB_TITLE_BOLD.font().ctcFont(),
        letterSpacing = TextType.SUB_TITLE_BOLD.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.SUB_TITLE_BOLD.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Title text using TITLE_BOLD, the same entry centeredTitleText uses.
 */
@Composable
internal fun titleBoldText(
    text: String,
    modifier: Modifier = Modifier,
    label: String = text,
    color: Color = LocalContentColor.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Integer.MAX_VALUE
) {
    // label still defaults to the full text, so a title shortened on screen by maxLines is still
    // described in full.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.TITLE_BOLD.size(),
        fontFamily = TextType.TITLE_BOLD.font().ctcFont(),
        letterSpacing = TextType.TITLE_BOLD.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.TITLE_BOLD.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Shares TITLE_BOLD metrics with titleBoldText but requires modifier, color, overflow and
 * textAlign from every caller, and adds fontStyle. The alignment is whatever the caller passes.
 */
@Composable
@JvmName("centeredTitleText")
internal fun centeredTitleText(
    text: String,
    modifier: Modifier,
    label: String = text,
    color: Color,
    overflow: TextOverflow,
    textAlign: TextAlign,
    maxLines: Int = Integer.MAX_VALUE,
    fontStyle: FontStyle = FontStyle.Normal
) {
    // fontStyle defaults to Normal; passing FontStyle.Italic requests italic from the family that
    // ctcFont() returns for TITLE_BOLD.
    Text(
        text,
        modifier = modifier.semantics { contentDescription = label },
        color = color with LocalContentAlpha.current,
        fontSize = TextType.TITLE_BOLD.size(),
        fontStyle = fontStyle,
        fontFamily = TextType.TITLE_BOLD.font().ctcFont(),
        letterSpacing = TextType.TITLE_BOLD.letterSpacing(),
        textAlign = textAlign,
        lineHeight = TextType.TITLE_BOLD.lineHeight(),
        overflow = overflow,
        maxLines = maxLines
    )
}
