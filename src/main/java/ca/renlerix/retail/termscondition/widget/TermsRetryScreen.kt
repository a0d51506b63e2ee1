/*
 * Draws a full-screen retry state with a warning image, a title, a description and a bottom reload
 * button. A Box overlays its children, so the centred text column and the bottom-aligned button
 * are positioned independently. Only the button reports back, through isReloadClicked, and the
 * screen keeps no state of its own.
 */
@file:JvmName("TermsRetryScreen")

package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ca.renlerix.retail.termscondition.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.captionText
import app.compose.semantics.headline1Text

@Composable
fun RetryScreen(
    isReloadClicked: () -> Unit
) {
    // The background is painted in the on-primary colour, and the 16-unit vertical padding keeps
    // the column and the button off the screen's top and bottom edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.colorOnPrimary),
                shape = RectangleShape
            )
            .padding(vertical = Spacing.SMALL_16.space)
    ) {
        // The extra top padding of 96 units pushes the centred column down so it stays clear of
        // the bottom button.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.MEDIUM_96.space),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = ""
            )
            headline1Text(stringResource(R.string.retry_title))
            // This spacer separates the headline from the description.
            Spacer(Modifier.height(Spacing.SMALL_16.space))
            bodyText(
                text = stringResource(R.string.retry_description),
                textAlign = TextAlign.Center
            )
        }
        // align(BottomCenter) pins the button to the Box's bottom edge whatever the column's
        // height; buttonColors sets its fill to the primary colour, drawn inside a red border one
        // unit wide.
        OutlinedButton(
            onClick = isReloadClicked,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .height(Spacing.MEDIUM_50.space),
            shape = RoundedCornerShape(Spacing.TINY_8.space),
            border = BorderStroke(Spacing.TINY_1.space, Color.Red),
            colors = ButtonDefaults.buttonColors(colorResource(R.color.colorPrimary))
        ) {
            // The label uses the on-primary colour so that it contrasts with the primary fill.
            captionText(
                text = stringResource(R.string.retry_button),
                color = colorResource(R.color.colorOnPrimary)
            )
        }
        // As a direct Box child, this spacer is stacked at the Box's top start rather than placed
        // after the button.
        Spacer(Modifier.height(Spacing.SMALL_16.space))
    }
}
