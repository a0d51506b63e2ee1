package app.rewards.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.app.R

/** The second line of a transaction row: its total purchase label. */
@Composable
fun PreviewTextContent() {
    PurchaseTotalComposable(purchaseTotalLabel = stringResource(R.string.rewards_transaction_total_purchase))
}
