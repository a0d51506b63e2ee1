/*
 * Turns weekly-offer events from the UI into work. Events that lead to navigation are forwarded to
 * entries looked up by key in the actions map. An activation request raises the view model's
 * loading flag and then runs activateOffer in the view model's coroutine scope.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import compose.WeeklyOffersEvent

internal class OffersEventHandler(
    private val viewModel: TriangleDashBoardViewModel,
    private val actions: Map<String, (Array<Any?>) -> Unit>
) : (WeeklyOffersEvent) -> Unit {
    override fun invoke(event: WeeklyOffersEvent) {
        when (event) {
            WeeklyOffersEvent.NoOpEvent -> {
                // A key with no entry leaves the ?. call doing nothing, so the event is dropped
                // without error.
                actions["offers_see_all_action"]?.invoke(arrayOf())
            }
            is WeeklyOffersEvent.ShopNowClicked -> {
                actions["offers_shop_now_action"]?.invoke(arrayOf(event.displayBanner))
            }
            is WeeklyOffersEvent.OfferCardClicked -> {
                actions["offers_tile_click_action"]?.invoke(arrayOf(event.offer))
            }
            is WeeklyOffersEvent.ActivateOffer -> {
                // The flag is set synchronously, before the coroutine is launched, so loading is
                // visible before activation starts.
                viewModel.isLoading.value = true
                viewModel.viewModelScope.launch {
                    viewModel.activateOffer(event)
                }
            }

        }
    }

}
