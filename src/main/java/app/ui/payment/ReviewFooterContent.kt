/*
 * Draws the review screen's footer: a centred, full-width row holding one button that fires the
 * review-click callback. The button's colour comes from the secondary colour resource, and its
 * inner content is ReviewButtonContent, so the button's row scope receives the styled text and
 * logo.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import app.ui.typography.Spacing

@Composable
internal fun ReviewFooterContent(
    callbacks: Map<String, (Array<Any>) -> Unit>
) {
    Row(
        modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bellaRix:reviewPayment:footerRow"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 16-size padding on every side keeps the button inset from the row's edges even
        // though it fills the width.
        Button(
            modifier = Modifier
                            .padding(
                                start = Spacing.SMALL_16.space,
                                top = Spacing.SMALL_16.space,
                                end = Spacing.SMALL_16.space,
                                bottom = Spacing.SMALL_16.space
                            )
                            .fillMaxWidth()
                            .testTag("bellaRix:reviewPayment:continueButton"),
            onClick = remember(callbacks){
                // remember keys the handler on the map instance, so onClick stays the same lambda
                // across recompositions until a different map is passed. The callback lookup runs
                // on each click, and a missing key throws there.
                interacReviewClickAction(callbacks)
            },
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.bellarix_app_secondary)
            ),
            content = { ReviewButtonContent() }
        )
    }
}
