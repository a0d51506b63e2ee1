/*
 * Draws the block shown when a transaction search finds nothing: a full-width white column holding
 * an image, a bold title and a centred caption, with every child centred horizontally. Equal
 * spacers above and below frame it, and the image, both strings and the caption color come from
 * numeric resource ids.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import app.compose.semantics.captionText
import app.compose.semantics.subtitleBoldText

/**
 * Content to display no results for the search query.
 *
 */
@Composable
internal fun NoTransactionsContent() {
    Column(modifier = Modifier.background(Color.White).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(Spacing.MEDIUM_56.space))
        // Each part carries its own test tag, so UI tests can check the image, title and caption
        // separately.
        Image(painter = painterResource(id = 2131231584), contentDescription = "",
            modifier = Modifier.testTag("NoTransactionsFoundForQueryImage"))
        Spacer(Modifier.height(Spacing.MEDIUM_40.space))
        subtitleBoldText(text = stringResource(id = 2132019105), modifier = Modifier.testTag(
            "NoTransactionsFoundForQueryTitle"))
        Spacer(Modifier.height(Spacing.TINY_10.space))
        // Centred alignment keeps a wrapped caption lined up under the centred title; its color
        // comes from a resource, not a ColorToken.
        captionText(text = stringResource(id = 2132019106),
            modifier = Modifier.testTag("NoTransactionsFoundForQuerySubTitle"),
            color = colorResource(id = 2131100181),
            textAlign = TextAlign.Center)
        // Uses the same spacing as the top spacer, keeping the content evenly framed.
        Spacer(Modifier.height(Spacing.MEDIUM_56.space))
    }
}
