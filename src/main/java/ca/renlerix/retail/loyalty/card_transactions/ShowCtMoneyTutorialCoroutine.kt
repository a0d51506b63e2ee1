/*
 * Asks the reward contract whether the coach mark should show on rewards and stores the answer in
 * isInitializedLiveData. It then launches markTutorialComplete on the IO dispatcher in the view
 * model scope. run returns without waiting for that work to finish.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowCtMoneyTutorialCoroutine(
    private val viewModel: CardTransactionsViewModel
) {

    suspend fun run() {
        val isTutorialActive = viewModel.rewardContract.shouldShowCoachMarkOnRewards()

        viewModel.isInitializedLiveData.value = isTutorialActive

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            markTutorialComplete(viewModel)
        }
    }
}
