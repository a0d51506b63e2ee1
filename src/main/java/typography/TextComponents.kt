package typography

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** Design-system text styles drawn with the Material typography. */
@Composable
fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    Text(text, modifier, color, textAlign = textAlign, style = MaterialTheme.typography.h6)
}

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    Text(text, modifier, color, fontWeight = FontWeight.SemiBold, textAlign = textAlign, style = MaterialTheme.typography.subtitle1)
}

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    Text(text, modifier, color, textAlign = textAlign, style = MaterialTheme.typography.body2)
}
