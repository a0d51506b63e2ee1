/*
 * Collects actions from state.events, starts each action's reduction in a child coroutine and
 * sends analytics events for the tracked action types. Reductions go through processEvent, which
 * updates filterState. Most analytics are dispatched at once on the collecting coroutine.
 * Tab-change tracking waits for its own reduction so it can read the new active tab. The enclosing
 * coroutineScope ties every launched child to the caller, so cancelling the caller cancels
 * collection, pending reductions and deferred analytics together.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import analytics.events2.AnalyticsEventName
import app.offers.analytics.TriangleOfferSearchEvent
import app.offers.analytics.TriangleOfferTrackingEvent
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun OffersViewModel.subscribeForEvents() {
    // coroutineScope gives launch a scope here and does not return until collection ends and all
    // children complete; a failing child cancels the whole scope and stops collection.
    coroutineScope {
        state.events.collect { event ->
            val reduction = launch {
                // Each action is reduced in its own coroutine, so collection and most analytics
                // below do not wait for it. Reductions of successive actions may overlap.
                processEvent(event)
            }

            // Analytics selection runs as soon as launch returns, so it may run before the
            // reduction has applied this action to filterState.
            when (event) {
                OffersAction.ActivateAllOffersCtaClicked -> {
                    analyticsEventBus.dispatch(
                        TriangleOfferTrackingEvent(
                            eventName = AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER_ALL.analyticsName,
                            offerCode = null,
                            offerName = null,
                            offerDescription = null
                        )
                    )
                }
                is OffersAction.ActivateOfferCtaClicked -> {
                    // Activation from a tile and from offer details share one event name and
                    // differ only in where offerCode comes from.
                    analyticsEventBus.dispatch(
                        TriangleOfferTrackingEvent(
                            eventName = AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER.analyticsName,
                            offerCode = event.offerId,
                            offerName = null,
                            offerDescription = null
                        )
                    )
                }
                is OffersAction.ActivateOfferOnOfferDetails -> {
                    analyticsEventBus.dispatch(
                        TriangleOfferTrackingEvent(
                            eventName = AnalyticsEventName.TRIANGLE_ACTIVATE_OFFER.analyticsName,
                            offerCode = event.activatedOffer.offerCode,
                            offerName = null,
                            offerDescription = null
                        )
                    )
                }
                is OffersAction.ChooseOfferForSwap -> {
                    // Select and swap clicks both report the tapped tile's code, title and
                    // description, under different event names.
                    analyticsEventBus.dispatch(
                        TriangleOfferTrackingEvent(
                            eventName = AnalyticsEventName.TRIANGLE_OFFER_CLICK_SELECT.analyticsName,
                            offerCode = event.offerTile.code,
                            offerName = event.offerTile.title,
                            offerDescription = event.offerTile.description
                        )
                    )
                }
                is OffersAction.GetOfferForSwap -> {
                    analyticsEventBus.dispatch(
                        TriangleOfferTrackingEvent(
                            eventName = AnalyticsEventName.TRIANGLE_OFFER_CLICK_SWAP.analyticsName,
                            offerCode = event.offerTile.code,
                            offerName = event.offerTile.title,
                            offerDescription = event.offerTile.description
                        )
                    )
                }
                is OffersAction.SetBrazeBannerViewed -> {
                    // topBanner only chooses between the top and bottom banner view events; no
                    // other data from the action is sent.
                    if (event.topBanner){
                        analyticsEventBus.dispatch(
                            TriangleOfferTrackingEvent(
                                eventName = AnalyticsEventName.TRIANGLE_OFFER_BRAZE_TOP_BANNER_VIEW_EVENT.analyticsName,
                                offerCode = null,
                                offerName = null,
                                offerDescription = null
                            )
                        )
                    } else {
                        analyticsEventBus.dispatch(
                            TriangleOfferTrackingEvent(
                                eventName = AnalyticsEventName.TRIANGLE_OFFER_BRAZE_BOTTOM_BANNER_VIEW_EVENT.analyticsName,
                                offerCode = null,
                                offerName = null,
                                offerDescription = null
                            )
                        )
                    }
                }
                is OffersAction.OnActiveTabChanged -> launch {
                    // Waiting in a separate child keeps collection moving. join returns once
                    // processEvent has finished for this action, so the activeTab read below
                    // reflects this tab change.
                    reduction.join()
                    // The event name follows the active tab read from filterState after the
                    // reduction, not a field of the action.
                    when (filterState.value.activeTab) {
                        // Only the weekly and swap tabs are tracked; any other active tab sends
                        // nothing.
                        ScreenType.WeeklyOffers -> {
                            analyticsEventBus.dispatch(
                                TriangleOfferTrackingEvent(
                                    eventName = AnalyticsEventName.TRIANGLE_OPEN_OFFER_TAB.analyticsName,
                                    offerCode = null,
                                    offerName = null,
                                    offerDescription = null
                                )
                            )
                        }
                        ScreenType.ValleNex -> {
                            analyticsEventBus.dispatch(
                                TriangleOfferTrackingEvent(
                                    eventName = AnalyticsEventName.TRIANGLE_OPEN_OFFER_SWAP_TAB.analyticsName,
                                    offerCode = null,
                                    offerName = null,
                                    offerDescription = null
                                )
                            )
                        }
                        else -> {}
                    }
                }
                is OffersAction.SetSearchQuery -> {
                    val searchQuery = event.filterQuery
                    // Only searches submitted with the search icon are tracked; other query
                    // changes send nothing.
                    if (event.isSearchIconClicked) {
                        // Unlike the tab case, activeTab is read without waiting for the
                        // reduction, so it may still hold the value from before this action. A
                        // query on any other tab sends nothing.
                        when (filterState.value.activeTab) {
                            ScreenType.WeeklyOffers -> {
                                analyticsEventBus.dispatch(
                                    TriangleOfferSearchEvent(
                                        searchOffersEventActionName = searchQuery,
                                    searchOffersAttribute = "searched_weekly_offer")
                                )
                            }
                            ScreenType.ValleNex -> {
                                analyticsEventBus.dispatch(
                                    TriangleOfferSearchEvent(
                                        searchOffersEventActionName = searchQuery,
                                        searchOffersAttribute = "searched_swap_offer")

                                )
                            }
                            else -> {}
                        }
                    }
                }
                else -> {
                    // other actions are not tracked
                }
            }
        }
    }
}
