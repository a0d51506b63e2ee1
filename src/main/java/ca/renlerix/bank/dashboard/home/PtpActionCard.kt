/*
 * Composable content for the promise-to-pay banner card: an image followed by a vertically
 * centred, start-aligned column of text rows. The column's content depends on the banner model. A
 * single-card banner gets an action headline, its past-due message styled by buildHighlightedText
 * as tagged body text, and a call-to-action row. A null model or a multi-card banner gets a banner
 * headline and the past-due message as a plain row title. Each row also takes a fixed titleContent
 * lambda from HomeComposableSingletons.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import dashboard.analytics.BrilaNixBannerModel
import ca.renlerix.retail.compose.components.WeightedRowContent
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import resources.StringResources

class PtpActionCard(private val actionInfo: BrilaNixBannerModel?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Image(painterResource(2131231120), "")
            // column layout node holding the banner texts
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // Shadowing the property with a local val lets the null check smart-cast it inside the
            // branch.
            val actionInfo = actionInfo
            if (actionInfo != null && !actionInfo.isMultiCardBanner) {
                val small = Spacing.SMALL_16
                WeightedRowContent(Modifier.padding(start = small.space, end = small.space), title = StringResources.b(R.string.bank_dashboard_ptp_action_headline), titleContent = HomeComposableSingletons.composableLambda24)
                // The description text is the banner's past-due message, styled before display.
                val styledText = buildHighlightedText(actionInfo.ctcBrilaNixPastDue)
                val startPadding = small.space
                val tiny = Spacing.TINY_8
                val endPadding = tiny.space
                // The description is padded small at the start, tiny on top and tiny at the end,
                // and is tagged for UI tests.
                AppTextComponents.bodyText(styledText, Modifier.padding(start = startPadding, top = tiny.space, end = endPadding).testTag("bank-dashboard:ptp-action-desc"))
                // Positional padding runs start, top, end, bottom: small at the start and bottom,
                // tiny on top and at the end, closing off the card.
                WeightedRowContent(Modifier.padding(small.space, tiny.space, tiny.space, small.space), title = StringResources.b(R.string.bank_dashboard_ptp_action_cta), titleContent = HomeComposableSingletons.composableLambda25)
            } else {
                val small = Spacing.SMALL_16
                WeightedRowContent(Modifier.padding(start = small.space, end = small.space), title = StringResources.b(R.string.bank_dashboard_ptp_banner_headline), titleContent = HomeComposableSingletons.composableLambda26)
                val startPadding = small.space
                val tiny = Spacing.TINY_8
                val endPadding = tiny.space
                // With a null model this title is null; for a multi-card banner it is the unstyled
                // past-due message.
                WeightedRowContent(Modifier.padding(startPadding, tiny.space, endPadding, small.space), title = actionInfo?.ctcBrilaNixPastDue, titleContent = HomeComposableSingletons.composableLambda27)
            }
            }
    }
}
