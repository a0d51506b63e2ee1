/*
 * Builds the card transactions header as a Column. Its first part is a centered, padded,
 * full-width inner Column. That inner Column holds an ActionRow with the title, an info icon and a
 * rewards switch, then a spacer and LoyaltyCardHeader fed from subtitle and account. ToggleSection
 * sits below, outside that padding. Each State is read through .value during composition, so a
 * change to title, subtitle or account recomposes the header.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ca.renlerix.retail.common.domain.model.Account
import components.ActionRow
import app.ui.typography.Spacing

@Suppress("LocalVariableName", "FunctionName", "UNCHECKED_CAST")
class CardTransactionsHeaderLambda(
    private val viewModel: CardTransactionsViewModel,
    private val onClick: () -> Unit,
    private val title: State<String>,
    private val subtitle: State<String>,
    private val account: State<Account>,
    private val callbacks: Map<String, (Array<Any>) -> Unit>,
    private val isRedemption: Boolean,
) {

    @Composable
    operator fun invoke() = Column(modifier = Modifier) {
        Column(
            modifier = Modifier.padding(Spacing.SMALL_16.space).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The switch is built from isRedemption on each composition of the content slot and
            // called directly with the current composer.
            ActionRow(
                horizontalAlignment = Alignment.End,
                title = title.value,
                icon = { CtMoneyInfoIcon() },
                content = { RewardsSwitchComposable(isRedemption).invoke(currentComposer, 0) }
            )
            Spacer(modifier = Modifier.padding(Spacing.TINY_8.space))
            // The callback map is cast to the value type LoyaltyCardHeader expects. The cast is
            // unchecked, so the same map object is handed on unchanged.
            LoyaltyCardHeader(
                title = subtitle.value,
                account = account.value,
                actions = callbacks as Map<String, (Array<out Any?>) -> Unit>
            )
        }

        // onClick is wrapped in a new lambda here, so ToggleSection receives a fresh function
        // instance whenever this block recomposes.
        ToggleSection(viewModel = viewModel, onClick = { onClick() })
    }

}
