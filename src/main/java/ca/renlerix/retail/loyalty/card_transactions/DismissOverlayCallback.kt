/*
 * Runs when the spotlight overlay is dismissed. It posts false to the view model's initialized
 * flag, which SpotlightOverlayCallback needs to be true before it shows an overlay, then marks the
 * tutorial complete on the IO dispatcher.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissOverlayCallback(private val fragment: RewardsFragment) : Function1<Unit, Unit> {
    override fun invoke(p0: Unit) {
        val viewModel = fragment.viewModel
        viewModel.isInitializedLiveData.postValue(false)
        viewModel.viewModelScope.launch(
            Dispatchers.IO
        ) {
            markTutorialComplete(viewModel)
        }
    }
}
