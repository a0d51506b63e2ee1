package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** A section heading above a group of cards. */
@Composable
fun SectionTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null
) {
    Text(text, modifier, color, fontWeight = fontWeight, style = MaterialTheme.typography.h6)
}

/** Underlined text that marks a tappable link (the click is set on the caller's modifier). */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text, modifier, color, textDecoration = TextDecoration.Underline, style = MaterialTheme.typography.body2)
}
