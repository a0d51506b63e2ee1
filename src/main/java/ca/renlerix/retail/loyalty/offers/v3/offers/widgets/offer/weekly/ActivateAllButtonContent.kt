/*
 * Draws the inner content of the weekly offers activate-all button. It places an icon, a small gap
 * and a label in a centred row, and takes the icon, label and text colour all from
 * OfferButtonStyle.ActivateAll.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import app.compose.semantics.weightedBodyText
import app.offer.OfferButtonStyle

/**
 * Declared on RowScope so it fits the content slot of a Material Button, which calls its content
 * lambda in a RowScope.
 */
@Composable
internal fun RowScope.ActivateAllButtonContent() {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Requires ActivateAll to define an icon, because the !! assertion throws if iconRes is
        // null. The null content description keeps this decorative image out of accessibility
        // readouts.
        Image(
            painter = painterResource(
                id = OfferButtonStyle.ActivateAll
                    .iconRes!!
            ),
            contentDescription = null,
            modifier = Modifier.size(15.dp)
        )
        Spacer(modifier = Modifier.width(Spacing.SMALL_12.space))
        // The test tag sits on the label text rather than on the button, so UI tests find the
        // button through this text node.
        weightedBodyText(
            text = stringResource(OfferButtonStyle.ActivateAll.labelRes),
            modifier = Modifier
                .testTag("weeklyOffersActivateAllButton"),
            color = colorResource(OfferButtonStyle.ActivateAll.textColorRes),
        )
    }
}
