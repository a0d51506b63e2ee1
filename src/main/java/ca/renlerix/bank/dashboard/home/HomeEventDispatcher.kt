/*
 * Turns each weekly offers event into a dashboard reaction. Three events look up a callback in the
 * actions map by key and call it with the event's payload, if any. Activation instead starts a
 * coroutine on the view model.
 */
package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import compose.WeeklyOffersEvent

public class HomeEventDispatcher(
    private val actions: Map<String, Any>,
    private val viewModel: BankDashBoardViewModel
) : (WeeklyOffersEvent) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: WeeklyOffersEvent) {
        when (event) {
            WeeklyOffersEvent.NoOpEvent -> {
                // A missing key is skipped silently by ?.let, while a present value of another
                // type throws ClassCastException.
                actions["offers_see_all_action"]?.let {
                    (it as (Array<out Any?>) -> Unit).invoke(arrayOf<Any?>())
                }
            }

            is WeeklyOffersEvent.ShopNowClicked -> {
                actions["offers_shop_now_action"]?.let {
                    (it as (Array<out Any?>) -> Unit).invoke(arrayOf<Any?>(event.displayBanner))
                }
            }

            is WeeklyOffersEvent.OfferCardClicked -> {
                actions["offers_tile_click_action"]?.let {
                    (it as (Array<out Any?>) -> Unit).invoke(arrayOf<Any?>(event.offer))
                }
            }

            is WeeklyOffersEvent.ActivateOffer -> {
                // Loading is set before launch, so the section's loading box shows while the offer
                // activates.
                viewModel.showLoading.value = true
                viewModel.viewModelScope.launch { viewModel.ActivateOfferContinuation(event) }
            }
        }
    }
}
