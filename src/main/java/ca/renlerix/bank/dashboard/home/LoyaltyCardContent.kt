/*
 * Lays out the loyalty card as a centered column: the logo, an animated ticker balance, a caption,
 * then a tappable scan-card image. The balance is read from the passed State during composition,
 * so a change to it recomposes the ticker, and the scan tap is routed through a handler built from
 * the actions map.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.ComponentHelpers
import ca.renlerix.retail.compose.components.PainterIcon
import ca.renlerix.retail.compose.components.ticker.TickerNumber
import ca.renlerix.retail.compose.components.ticker.TickerText
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import resources.IconPainterFactory
import resources.StringResources

/**
 * Displays the loyalty card content on the bank dashboard, including a loyalty logo,
 * CT money balance, and a scan card button.
 *
 * @param balanceState a [State] containing the loyalty balance amount, if any
 * @param actions a map of UI action handlers used by the scan card button
 */
@Composable
fun LoyaltyCardContent(
    balanceState: State<String?>?,
    actions: Map<String, Any?>
) {
    Column(
        modifier = Modifier
            .padding(Spacing.SMALL_16.space)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PainterIcon(
            painter = IconPainterFactory.painterFor(R.drawable.ic_ct_money),
            contentDescription = "bank-dashboard:loyalty-logo",
            modifier = Modifier.testTag("bank-dashboard:loyalty-logo")
        )

        // The spacer has only top padding, so it adds a vertical gap and no width.
        Spacer(modifier = Modifier.padding(top = Spacing.SMALL_14.space))

        // A null balanceState and a null value both render as an empty ticker string rather than a
        // number.
        TickerText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("bank-dashboard:loyalty-balance"),
            number = TickerNumber(
                number = balanceState?.value ?: "",
            )
        )

        AppTextComponents.captionTextSemantic(
            text = StringResources.stringResource(R.string.dashboard_ct_money_text),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("bank-dashboard:ct-money-text")
        )

        Spacer(modifier = Modifier.padding(top = Spacing.MEDIUM_24.space))

        // Keyed on actions, so the click handler is rebuilt only when a different map is passed,
        // not on every recomposition caused by balance changes.
        val onScanCardClick = remember(actions) { ScanCardActionFunction(actions) }

        // The image is decorative, with no content description; the tap area has no ripple, and
        // the test tag is applied after the clickable modifier.
        Image(
            painter = IconPainterFactory.painterFor(R.drawable.ic_add_barcode),
            contentDescription = null,
            modifier = ComponentHelpers.clickableNoRipple(
                Modifier,
                onScanCardClick
            ).testTag("bank-dashboard:scan-card")
        )
    }
}
