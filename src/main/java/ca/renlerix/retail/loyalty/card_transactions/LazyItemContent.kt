/*
 * Renders the card header at the top of the rewards list. It passes the points text, masked card
 * number, account LiveData, action callbacks and back handler from the view model to
 * RewardCardContent, then adds a medium-spacing Spacer below it.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

@Suppress("UNCHECKED_CAST")
class LazyItemContent(
    private val viewModel: CardTransactionsViewModel,
    private val actions: Map<String, Any>,
    private val onBack: (Any?) -> Unit,
) {
    @Composable
    fun Content() {
        val currentState = viewModel.pointsText
        val pageTitle = viewModel.maskedCardNumber
        // Runs on every recomposition, copying the repository's current account so the header sees
        // the latest value.
        viewModel.accountLiveData.value = viewModel.accountRepository.accountState.value
        // The actions map is cast unchecked, so each value must be a function over an argument
        // array or calling it fails.
        RewardCardContent(
            viewModel,
            currentState,
            pageTitle,
            viewModel.accountLiveData,
            actions as Map<String, (Array<out Any?>) -> Unit>,
            onBack
        )
        Spacer(
            modifier = Modifier.height(Spacing.MEDIUM_24.space)
        )
    }
}
