/*
 * Renders text in a fixed set of styles by handing each call to a shared Text extension on String
 * or AnnotatedString, each function choosing one TextType: body, caption, headline 6 or headline
 * 1. The AnnotatedString functions take a packed ULong color and an Int passed straight through.
 * The String functions ending in Semantic take a Compose Color, FontWeight and TextAlign and all
 * funnel through the private semanticText, which converts them to that same shape and adds a
 * content description. JvmStatic and JvmName expose each function as a static method under a fixed
 * name. No state is shared, and default colors are read from LocalContentColor at composition
 * time.
 */
package app.ui.typography

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.TextType

// The Int "weight" parameters end up as the text alignment; the FontWeight "style" parameters as the font weight.

object AppTextComponents {
    /**
     * A caller may pass only the text: color defaults to the current content color as its packed
     * ULong value, and the default Int 5 reaches Text unchanged with TextType.BODY.
     */
    @Composable
    @JvmStatic
    @JvmName("bodyText")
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
     * Unlike bodyText, modifier and color have no defaults, and the style is HEADLINE_6 rather
     * than HEADLINE_1.
     */
    @Composable
    @JvmStatic
    @JvmName("headlineText")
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
     * follows the surrounding content color.
     */
    @Composable
    @JvmStatic
    @JvmName("bodyTextSemantic")
    fun bodyTextSemantic(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = LocalContentColor.current,
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        contentDescription: String = text
    ) = semanticText(text, TextType.BODY, modifier, color, fontWeight, textAlign, maxLines, contentDescription)

    /**
     * Same as bodyTextSemantic except that it renders with TextType.CAPTION.
     */
    @Composable
    @JvmStatic
    @JvmName("captionTextSemantic")
    fun captionTextSemantic(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = LocalContentColor.current,
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        contentDescription: String = text
    ) = semanticText(text, TextType.CAPTION, modifier, color, fontWeight, textAlign, maxLines, contentDescription)

    /**
     * Uses HEADLINE_6, matching headlineText rather than the headline1 functions.
     */
    @Composable
    @JvmStatic
    @JvmName("headlineTextSemantic")
    fun headlineTextSemantic(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = LocalContentColor.current,
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        contentDescription: String = text
    ) = semanticText(text, TextType.HEADLINE_6, modifier, color, fontWeight, textAlign, maxLines, contentDescription)

    /**
     * Uses HEADLINE_1; a caller needing a custom line height must use headline1Text, since
     * semanticText forwards none.
     */
    @Composable
    @JvmStatic
    @JvmName("headline1TextSemantic")
    fun headline1TextSemantic(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = LocalContentColor.current,
        fontWeight: FontWeight = FontWeight.Normal,
        textAlign: TextAlign = TextAlign.Start,
        maxLines: Int = Int.MAX_VALUE,
        contentDescription: String = text
    ) = semanticText(text, TextType.HEADLINE_1, modifier, color, fontWeight, textAlign, maxLines, contentDescription)

    /**
     * Of the functions here, this is the only one that forwards a lineHeight, and every parameter
     * except text, contentDescription and maxLines must be supplied.
     */
    @Composable
    @JvmStatic
    @JvmName("headline1Text")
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
        // The semantics node is appended to the caller's modifier before Text receives it, so the
        // caller's own modifiers come first in the chain.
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
    @JvmStatic
    @JvmName("headline1BodyFontSemantic")
    fun headline1BodyFontSemantic(
        text: String,
        modifier: Modifier,
        contentDescription: String = text,
        color: ULong,
        fontWeight: Int,
        maxLines: Int = Int.MAX_VALUE
    ) {
        // The label defaults to the visible string here, as in the Semantic functions.
        val semanticModifier = modifier.semantics(false) {
            this.contentDescription = contentDescription
        }
        // The font is taken from the BODY type and overrides the one HEADLINE_1 would supply; no
        // fontStyle is passed, so Text's own default applies.
        text.Text(
            modifier = semanticModifier,
            colorVal = color,
            type = TextType.HEADLINE_1,
            font = TextType.BODY.font().ctcFont(),
            fontWeight = fontWeight,
            maxLines = maxLines
        )
    }

    /**
     * The label defaults to the text, so screen readers hear the visible string unless a caller
     * passes another; mergeDescendants is false, so the node keeps its own label.
     */
    @Composable
    private fun semanticText(
        text: String,
        type: TextType,
        modifier: Modifier,
        color: Color,
        fontWeight: FontWeight,
        textAlign: TextAlign,
        maxLines: Int,
        contentDescription: String
    ) {
        // The alignment becomes its position in TextAlign.values() plus one, so the first entry
        // yields 1 and the fifth yields 5; a value not found there gives -1 + 1 = 0. color.value
        // turns the Color into the ULong the extension takes.
        text.Text(
            modifier = modifier.semantics(false) { this.contentDescription = contentDescription },
            colorVal = color.value,
            type = type,
            fontWeight = TextAlign.values().indexOf(textAlign) + 1,
            maxLines = maxLines,
            fontStyle = fontWeight
        )
    }
}
