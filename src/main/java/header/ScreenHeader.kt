/*
 * Draws a full-width band of fixed height in the brand red, with nothing inside it.
 */
package header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.color.ColorToken

/** The brand band across the top of a screen. */
@Composable
fun ScreenHeader() {
    // The band is 4 dp tall at any screen width, and its colour comes from ColorToken.RED.
    Box(Modifier.fillMaxWidth().height(4.dp).background(ColorToken.RED.color))
}
