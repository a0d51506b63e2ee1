/*
 * Draws a full-width white strip with a centred row holding a small icon and a bold line of text
 * from offers_all_activated_alert_body. It takes only a modifier, so its content is fixed and the
 * caller controls only placement and outer sizing.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import app.compose.semantics.bodyBoldText

@Composable
internal fun OfferBanner(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so any padding it adds lands outside the white
    // background. The fill width and the vertical padding of Spacing.SMALL_12 are applied inside
    // that background.
    Box(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(vertical = Spacing.SMALL_12.space),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same 15 dp icon size and SMALL_12 gap as ActivateAllButtonContent. The null
            // description marks the icon as decorative.
            Image(
                painter = painterResource(R.drawable.ic_razzl_icon),
                contentDescription = null,
                modifier = Modifier.size(15.dp)
            )
            Spacer(modifier = Modifier.width(Spacing.SMALL_12.space))

            // The colour is set explicitly to black_base instead of relying on the default colour
            // of bodyBoldText.
            bodyBoldText(
                text = stringResource(R.string.offers_all_activated_alert_body),
                color = colorResource(R.color.black_base)
            )
        }
    }
}
