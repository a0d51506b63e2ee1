/*
 * Keeps the offer-detail screen state in a StateFlow that starts as a default
 * OfferDetailViewState. The package's extension functions replace that state and reach the
 * activation reducer through reducer.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import app.connectivity.BaseViewModel
import ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer.ActivateOffersReducerHolder
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.MutableStateFlow
import net.dralafen.NetworkLiveData
import offers.state.OfferDetailViewState

@Instrumented
class OfferDetailViewModel(
    val reducer: ActivateOffersReducerHolder,
    connectivityLiveData: NetworkLiveData,
) : BaseViewModel(connectivityLiveData) {

    val state = MutableStateFlow(OfferDetailViewState())

}
