package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.ui.typography.Spacing
import ca.renlerix.retail.common.domain.model.Account

/** The placeholder card's button: the shop-now link ("reward_shop_now_clicked"). */
@Composable
fun ActionButtonList(actions: Map<String, (Array<out Any?>) -> Unit>) {
    Column(modifier = Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space)) {
        ViewMoreTransactionsButton(R.string.rewards_placeholder_no_transactions_bttn) {
            actions["reward_shop_now_clicked"]?.invoke(it)
        }
    }
}

/**
 * The member's reward card: the header with the account actions, the CT Money balance (title) and
 * the masked card number (subtitle), then the CT Money toggle. A tap on the card hands its loyalty
 * card to "reward_card_click_action". Only the pulsing toggle hands its bounds to [onBoundsAvailable]
 * (the coach mark's spotlight): the screen takes one report, and the toggle shows once the coach-mark
 * check has answered.
 */
@Composable
fun RewardCardDetails(
    viewModel: CardTransactionsViewModel,
    title: LiveData<String>,
    subtitle: LiveData<String>,
    account: LiveData<Account>,
    actions: Map<String, (Array<out Any?>) -> Unit>,
    onBoundsAvailable: (Rect) -> Unit,
    accountStatus: String?,
    tsSubscriptionVersion: String?,
) {
    val titleState = title.observeAsState()
    val subtitleState = subtitle.observeAsState()
    val accountState = account.observeAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        accountState.value?.let {
            LoyaltyCardHeader(stringResource(R.string.rewards_card_compose), it, actions)
        }
        SpotlightCardContent(viewModel, onBoundsAvailable, titleState, subtitleState, accountState, actions, true)
        ToggleSection(viewModel, onBoundsAvailable)
    }
}

/** The card's balance and number; the balance shows only with [showPoints]. */
@Composable
fun SpotlightCardContent(
    viewModel: CardTransactionsViewModel,
    onBoundsAvailable: (Rect) -> Unit,
    titleState: State<String?>,
    subtitleState: State<String?>,
    accountState: State<Account?>,
    actions: Map<String, (Array<out Any?>) -> Unit>,
    showPoints: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.SMALL_16.space)
            .testTag("Rewards:rewardCard")
            .clickable { actions["reward_card_click_action"]?.invoke(arrayOf(accountState.value?.loyaltyCard)) }
    ) {
        if (showPoints) {
            Text(titleState.value.orEmpty(), modifier = Modifier.testTag("Rewards:ctMoneyBalance"))
        }
        Text(subtitleState.value.orEmpty(), modifier = Modifier.testTag("Rewards:cardNumber"))
    }
}

/** The account icon: opens the account settings ("reward_account_setting_clicked"). */
@Composable
fun AccountActions(account: Account, actions: Map<String, (Array<out Any?>) -> Unit>) {
    Image(
        painter = painterResource(2131231573),
        contentDescription = null,
        modifier = Modifier.clickable { actions["reward_account_setting_clicked"]?.invoke(arrayOf(account)) },
    )
}

/** The coach mark's switch, drawn checked or not by the pulse. */
@Composable
fun ToggleLabel(isChecked: Boolean) {
    Switch(checked = isChecked, onCheckedChange = null)
}

/** The redeem CT Money switch ([RedeemToggleContent]): checked only when the state holds true. */
@Composable
fun MoneyToggleLabel(toggleState: State<Boolean?>, viewModel: CardTransactionsViewModel) {
    RedeemToggleContent(toggleState as MutableState<*>, viewModel)()
}
