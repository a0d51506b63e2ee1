package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

class LazyItemContent(
    private val viewModel: CardTransactionsViewModel,
    private val actions: Map<String, Any>,
    private val onBack: (Any?) -> Unit,
) {
    @Composable
    fun Content() {
        val currentState = viewModel.currentState
        val pageTitle = viewModel.pageTitle
        // Runs on every recomposition, copying the manager's current account so the header sees
        // the latest value.
        viewModel.account.value = viewModel.accountManager.account.value
        PullRefreshIndicator(
            viewModel,
            currentState,
            pageTitle,
            viewModel.account,
            actions,
            onBack
        )
        Spacer(
            modifier = Modifier.height(Spacing.MEDIUM_24.space)
        )
    }
}
