/*
 * Two composables wrap Material Text with fixed font sizes. The caller supplies the modifier and
 * the colour, and the colour defaults to the surrounding content colour.
 */
package design

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Design-system title and body texts under the names that the screens import. */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    fontWeight: FontWeight? = null,
) {
    // Titles are 18sp, and a null fontWeight leaves the weight to Text's default.
    Text(text, modifier, color = color, fontSize = 18.sp, fontWeight = fontWeight)
}

@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = LocalContentColor.current) {
    // Body text is 16sp and passes no weight, so it takes Text's default weight.
    Text(text, modifier, color = color, fontSize = 16.sp)
}
