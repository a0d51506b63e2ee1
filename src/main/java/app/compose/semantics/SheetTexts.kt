/*
 * Overloads with one fixed signature (text, colour, max lines, min lines, modifier, optional
 * click) that forward to the text helpers of the same name. A non-null onClick makes the text
 * clickable through clickOrNot. Only weightedBodyText uses the min lines value.
 */
package app.compose.semantics

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

// The texts of the Interac info sheet, with their line limits and an optional click.

@Composable
internal fun centeredTitleText(text: String, textColor: Color, getMaxLines: Int, getMinLines: Int, modifier: Modifier, onClick: (() -> Unit)?) =
    centeredTitleText(text, clickOrNot(modifier, onClick), color = textColor, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center, maxLines = getMaxLines)

/**
 * minLines is raised to at least 1, so 0 or a negative count becomes 1.
 */
@Composable
internal fun weightedBodyText(text: String, textColor: Color, getMaxLines: Int, getMinLines: Int, modifier: Modifier, onClick: (() -> Unit)?) =
    weightedBodyText(text, clickOrNot(modifier, onClick), color = textColor, maxLines = getMaxLines, minLines = maxOf(getMinLines, 1))

@Composable
internal fun bodyText(text: String, textColor: Color, getMaxLines: Int, getMinLines: Int, modifier: Modifier, onClick: (() -> Unit)?) =
    bodyText(text, clickOrNot(modifier, onClick), color = textColor, maxLines = getMaxLines)

/**
 * With no click the modifier comes back unchanged, so no ripple or click semantics are added.
 */
private fun clickOrNot(modifier: Modifier, onClick: (() -> Unit)?) = if (onClick == null) modifier else modifier.clickable(onClick = onClick)

/**
 * A max of 0 or less means no limit here: 3 stays 3, while 0 becomes Integer.MAX_VALUE.
 */
@Composable
internal fun buttonText(text: String, textColor: Color, getMaxLines: Int, getMinLines: Int, modifier: Modifier, onClick: (() -> Unit)?) =
    buttonText(text, clickOrNot(modifier, onClick), color = textColor, maxLines = if (getMaxLines > 0) getMaxLines else Integer.MAX_VALUE)
