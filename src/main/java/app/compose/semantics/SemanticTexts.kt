/*
 * Named text composables that each map one role onto one app text helper. Header maps to annotated
 * body text, title to bold title text, body and description to body text, and caption to caption
 * text.
 */
package app.compose.semantics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

@Composable
fun HeaderText(text: AnnotatedString, modifier: Modifier = Modifier) = annotatedBodyText(text, modifier, label = text.text)

@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) = titleBoldText(text, modifier)

@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) = bodyText(text, modifier)

@Composable
fun DescriptionText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) =
    bodyText(text, modifier, textAlign = textAlign)

/**
 * The colour defaults to LocalContentColor as read at the caller's point in the composition.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    captionText(text, modifier, color = color)
