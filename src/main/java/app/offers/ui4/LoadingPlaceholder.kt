/*
 * Draws a full-width loading placeholder: an image, a title and a body text, centered horizontally
 * over a vertical two-color gradient and separated by spacers from the shared Spacing scale. It
 * takes no parameters, so every string, color and drawable comes from fixed resource ids.
 */
package app.offers.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.titleBoldText as titleText

@Composable
fun LoadingPlaceholder2() {
    // The gradient's end is at an infinite y offset, which Compose resolves to the bottom edge of
    // the drawing area, so the fade spans the column's full height whatever its content.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().background(brush = Brush.linearGradient(colors = listOf(Color(1096650645461L), Color(1095224582101L)), start = Offset(0.0f, 0.0f), end = Offset(0.0f, Float.POSITIVE_INFINITY)))) {
        // Spacer heights shrink from top to bottom, leaving the largest gap above the image and
        // the smallest below the body text.
        Spacer(Modifier.height(Spacing.LARGE_80.space))
        Image(painter = painterResource(2131231683), contentDescription = "")
        Spacer(Modifier.height(Spacing.MEDIUM_40.space))
        titleText(stringResource(2132019329), color = colorResource(2131100240))
        Spacer(Modifier.height(Spacing.SMALL_16.space))
        bodyText(color = colorResource(2131100241), text = stringResource(2132019387))
        Spacer(Modifier.height(Spacing.TINY_10.space))
    }
}
