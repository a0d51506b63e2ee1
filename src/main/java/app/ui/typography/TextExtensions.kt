/*
 * Draws text with its size, letter spacing and default line height taken from a TextType. The
 * String overload wraps the string in an AnnotatedString and forwards every argument, so both
 * overloads share one body. The parameter names are shifted: fontWeight holds the alignment index
 * and fontStyle holds the weight.
 */
package app.ui.typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import app.compose.semantics.TextType

/**
 * Draws the string in the design-system [type]; [colorVal] is a packed Color and [fontWeight] the
 * value of a TextAlign (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
@Composable
fun String.Text(
    modifier: Modifier,
    colorVal: ULong,
    type: TextType,
    font: FontFamily = type.font().ctcFont(),
    fontWeight: Int = 5,
    fontStyle: FontWeight = FontWeight.Normal,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    AnnotatedString(this).Text(modifier, colorVal, type, font, fontWeight, fontStyle, maxLines, lineHeight)
}

@Composable
fun AnnotatedString.Text(
    modifier: Modifier,
    colorVal: ULong,
    type: TextType,
    font: FontFamily = type.font().ctcFont(),
    fontWeight: Int = 5,
    fontStyle: FontWeight = FontWeight.Normal,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // Alignment is picked from TextAlign.values() at fontWeight minus one: the default 5 gives
    // index 4, which is Start. A value of 0, or any value above 6, gives null, so Text keeps its
    // default alignment. colorVal is read as a packed Color value, and an unspecified lineHeight
    // falls back to the type's own.
    Text(
        text = this,
        modifier = modifier,
        color = Color(colorVal),
        fontSize = type.size(),
        fontWeight = fontStyle,
        fontFamily = font,
        letterSpacing = type.letterSpacing(),
        textAlign = TextAlign.values().getOrNull(fontWeight - 1),
        lineHeight = if (lineHeight.isSpecified) lineHeight else type.lineHeight(),
        maxLines = maxLines
    )
}
