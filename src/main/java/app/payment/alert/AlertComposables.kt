/*
 * Builds two parts of the missed-payment alert. The first is a Material 3 top app bar whose back
 * button finds its callback by key in the actions map passed in. The second is a padded column
 * that shows the card's description and its past-due amount. Both callers supply the data; neither
 * composable holds state.
 */
package app.payment.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.semantics.bodyText
import app.compose.semantics.titleBoldText
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.R
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.compose.components.formatCurrency
import ui.formatting.BankUiUtils

/** Top bar of the missed-payment alert (ScaffoldContent): its title, and a back button that runs the back action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MissedPaymentAlertTopBar(actions: Map<String, (Array<Any?>) -> Unit>) {
    // The back button runs the "payment_alert_back_action" entry with an empty argument array. If
    // the map has no such key, the safe call makes a tap do nothing.
    TopAppBar(
        title = {
            AppTextComponents.headlineTextSemantic(
                stringResource(2132018371), Modifier.testTag("screenTitle"), color = ColorToken.SITBO_CONTENT_COLOR.color
            )
        },
        modifier = Modifier.shadow(AppBarDefaults.TopAppBarElevation),
        navigationIcon = {
            IconButton(onClick = { actions["payment_alert_back_action"]?.invoke(emptyArray()) }, Modifier.testTag("backButton")) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(ColorToken.WHITE.color, ColorToken.SITBO_CONTENT_COLOR.color)
    )
}

/** The card the alert is about: its name and its past-due amount. */
@Composable
fun CardInfoContent(card: BankCardInfo, paymentInfo: BankPaymentInfo) {
    // Adds only vertical padding, so the caller sets the horizontal inset.
    Column(Modifier.padding(vertical = Spacing.SMALL_16.space)) {
        // A card with no description gets an empty title line rather than no line.
        titleBoldText(BankUiUtils.getCardDescription(card, LocalContext.current) ?: "")
        // The label and the formatCurrency result are joined with one space.
        bodyText(stringResource(R.string.ptp_alert_past_due) + " " + formatCurrency(paymentInfo.pastDueAmt))
    }
}
