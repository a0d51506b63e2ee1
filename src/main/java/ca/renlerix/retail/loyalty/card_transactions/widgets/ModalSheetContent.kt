/*
 * Builds the sheet's inner layout: a top- and start-aligned column with the title and body text
 * block, a fixed gap, then the red okay button that calls onClose. Title and body may be null and
 * are passed unchanged to ActionRow along with SlideOutComposables' headline and body renderers,
 * so their styling lives in SlideOutHeadlineContent and SlideOutBodyContent.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.ActionRow
import components.Button
import app.ui.typography.Spacing
import app.ui.color.ColorToken

/**
 * Content of the slide out sheet: the text block followed by the okay button.
 */
@Composable
internal fun ModalSheetContent(
    title: String?,
    body: String?,
    buttonText: String,
    onClose: () -> Unit
) {
    // The test tag covers the whole padded column, so UI tests can target the sheet content as one
    // region.
    Column(
        modifier = Modifier.testTag("Rewards::ClickAnywhereTesterRegion")
            .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.MEDIUM_24.space),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActionRow(title = title,
            headline = SlideOutComposables.headlineLambda,
            body = body,
            bodyText = SlideOutComposables.bodyLambda)
        Spacer(Modifier.height(Spacing.MEDIUM_32.space))
        // Red container with white content color; whiteTextLambda renders the label.
        Button(modifier = Modifier.background(ColorToken.WHITE.color).testTag("Rewards::SlideOutOkayBtn"),
            onClick = { onClose() },
            colors = ButtonDefaults.buttonColors(containerColor = ColorToken.RED.color, contentColor = ColorToken.WHITE.color),
            textComposable = SlideOutComposables.whiteTextLambda, shape = RoundedCornerShape(Spacing.TINY_10.space),
            text = buttonText)
    }
}
