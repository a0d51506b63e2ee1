package app.ui.typography

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.compose.semantics.TextType

// The Int "weight" parameters end up as the text alignment; the FontWeight "style" parameters as the font weight.

@Composable
fun bodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: ULong = LocalContentColor.current.value,
    fontWeightLS: Int = 5,
    fontStyle: FontWeight = FontWeight.Normal,
    maxLines: Int = Int.MAX_VALUE
) {
    text.Text(
        modifier = modifier,
        colorVal = color,
        type = TextType.BODY,
        fontWeight = fontWeightLS,
        fontStyle = fontStyle,
        maxLines = maxLines
    )
}

/**
 * Unlike bodyText, modifier and color have no defaults here, so every call must pass them.
 */
@Composable
fun headlineText(
    text: AnnotatedString,
    modifier: Modifier,
    color: ULong,
    fontWeight: Int = 5,
    fontStyle: FontWeight = FontWeight.Normal,
    maxLines: Int = Int.MAX_VALUE
) {
    text.Text(
        modifier = modifier,
        colorVal = color,
        type = TextType.HEADLINE_6,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        maxLines = maxLines,

        )
}

/**
 * When color is not given, it is read from LocalContentColor during composition, so the text
 * follows the surrounding content color. value is that Color packed as a ULong.
 */
@Composable
fun bodyTextSemantic(
    weight: Int = 5,
    maxLines: Int = Int.MAX_VALUE,
    color: ULong = LocalContentColor.current.value,
    modifier: Modifier = Modifier,
    style: FontWeight = FontWeight.Normal,
    text: String,
    contentDescription: String = text
) {
    // mergeDescendants is false, so this node keeps its own label and does not take in the
    // semantics of its children. contentDescription defaults to the text, so screen readers hear
    // the visible string unless a caller passes a different one.
    val semanticModifier = modifier
        .semantics(false) {
            this.contentDescription = contentDescription
        }
    text.Text(
        modifier = semanticModifier,
        colorVal = color,
        type = TextType.BODY,
        fontWeight = weight,
        maxLines = maxLines,
        fontStyle = style
    )
}

@Composable
fun captionTextSemantic(
    weight: Int = 5,
    maxLines: Int = Int.MAX_VALUE,
    color: ULong = LocalContentColor.current.value,
    modifier: Modifier = Modifier,
    style: FontWeight = FontWeight.Normal,
    text: String,
    contentDescription: String = text
) {
    val semanticModifier = modifier
        .semantics(false) {
            this.contentDescription = contentDescription
        }
    text.Text(
        modifier = semanticModifier,
        colorVal = color,
        type = TextType.CAPTION,
        fontWeight = weight,
        maxLines = maxLines,
        fontStyle = style
    )
}


@Composable
fun headlineTextSemantic(
    weight: Int = 5,
    maxLines: Int = Int.MAX_VALUE,
    color: ULong = LocalContentColor.current.value,
    modifier: Modifier = Modifier,
    style: FontWeight = FontWeight.Normal,
    text: String,
    contentDescription: String = text
) {
    val semanticModifier = modifier
        .semantics(false) {
            this.contentDescription = contentDescription
        }

    text.Text(
        modifier = semanticModifier,
        colorVal = color,
        type = TextType.HEADLINE_6,
        fontWeight = weight,
        maxLines = maxLines,
        fontStyle = style
    )
}

@Composable
fun headline1TextSemantic(
    weight: Int = 5,
    maxLines: Int = Int.MAX_VALUE,
    color: ULong = LocalContentColor.current.value,
    modifier: Modifier = Modifier,
    style: FontWeight = FontWeight.Normal,
    text: String,
    contentDescription: String = text
) {
    val semanticModifier = modifier
        .semantics(false) {
            this.contentDescription = contentDescription
        }
    text.Text(
        modifier = semanticModifier,
        colorVal = color,
        type = TextType.HEADLINE_1,
        fontWeight = weight,
        maxLines = maxLines,
        fontStyle = style
    )
}

/**
 * Unlike the Semantic variants, contentDescription here does not fall back to the text, so screen
 * readers get only the label the caller passes.
 */
@Composable
fun headline1Text(
    text: AnnotatedString,
    modifier: Modifier,
    contentDescription: String = "",
    color: ULong,
    fontWeight: Int,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: androidx.compose.ui.unit.TextUnit,
    fontStyle:FontWeight
) {
    // The semantics are chained after the caller's modifier, so whatever the caller already set
    // stays in place ahead of the label.
    val semanticModifier = modifier.semantics(false) {
        this.contentDescription = contentDescription
    }
    text.Text(
        modifier = semanticModifier,
        colorVal = color,
        type = TextType.HEADLINE_1,
        fontWeight = fontWeight,
        maxLines = maxLines,
        lineHeight = lineHeight,
        fontStyle = fontStyle
    )
}

// Headline 1 size, spacing and line height, drawn with the body font.
@Composable
fun headline1BodyFontSemantic(
    text: String,
    modifier: Modifier,
    contentDescription: String = text,
    color: ULong,
    fontWeight: Int,
    maxLines: Int = Int.MAX_VALUE
) {
    val semanticModifier = modifier.semantics(false) {
        this.contentDescription = contentDescription
    }
    text.Text(
        modifier = semanticModifier,
        colorVal = color,
        type = TextType.HEADLINE_1,
        font = TextType.BODY.font().ctcFont(),
        fontWeight = fontWeight,
        maxLines = maxLines
    )
}
