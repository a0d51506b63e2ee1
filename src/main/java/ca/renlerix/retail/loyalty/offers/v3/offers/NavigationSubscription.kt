/*
 * Routes each effect from the offers view model to analytics, navigation or another activity while
 * the fragment is at least STARTED. Filter and offer-detail effects post a tracking event for
 * WeeklyOffers and ValleNex before navigating. Error-number and banner effects open the dialer, a
 * browser, the web view or a deep link, and log when no app takes the intent. The unauthorized
 * effect starts the activity built by intentFactory.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import analytics.events2.AnalyticsEventName
import app.offers.analytics.TriangleOfferTrackingEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import logging.AppLogger

/**
 * Subscribe to the navigation events emitted by [OffersViewModel]'s navigation channel.
 */
internal suspend fun OffersFragment.subscribeToNavigation() {
    // repeatOnLifecycle suspends until the lifecycle is destroyed. It cancels collection when the
    // fragment drops below STARTED and restarts it each time the fragment returns, so no effects
    // are handled while it is stopped.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels the handling of an effect if a newer one arrives before it
        // finishes.
        viewModel.getEffects()
            .collectLatest { event ->
                when (event) {
                    is OffersEvent.OpenFiltersScreen -> {
                        val screenType = event.screenType
                        // Only WeeklyOffers and ValleNex send a filter analytics event. Every
                        // screen type still navigates to the filters screen.
                        if (screenType == ScreenType.WeeklyOffers) {
                            // Filter events carry no offer, so the code, description and terms
                            // fields are null.
                            analyticsEventBus.post(
                                TriangleOfferTrackingEvent(
                                    AnalyticsEventName.TRIANGLE_FILTER_WEEKLY_OFFER.analyticsName,
                                    null,
                                    null,
                                    null
                                )
                            )
                        } else if (screenType == ScreenType.ValleNex) {
                            analyticsEventBus.post(
                                TriangleOfferTrackingEvent(
                                    AnalyticsEventName.TRIANGLE_FILTER_SWAP_OFFER.analyticsName,
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                        navController.navigate(
                            OpenFiltersArgs(
                                event.activeFilters,
                                screenType
                            )
                        )
                    }

                    is OffersEvent.OpenOffersDetailInfo -> {
                        val offerTile = event.offerTile
                        val screenType = event.screenType
                        // Both tracked screen types post the same detail event with the tile's
                        // code, description and terms. Any other screen type posts nothing.
                        if (screenType == ScreenType.WeeklyOffers) {
                            analyticsEventBus.post(
                                TriangleOfferTrackingEvent(
                                    AnalyticsEventName.TRIANGLE_VIEW_OFFER_DETAIL.analyticsName,
                                    offerTile.code,
                                    offerTile.description,
                                    offerTile.detailTerms
                                )
                            )
                        } else if (screenType == ScreenType.ValleNex) {
                            analyticsEventBus.post(
                                TriangleOfferTrackingEvent(
                                    AnalyticsEventName.TRIANGLE_VIEW_OFFER_DETAIL.analyticsName,
                                    offerTile.code,
                                    offerTile.description,
                                    offerTile.detailTerms
                                )
                            )
                        }
                        // Detail navigation is left to onNavigationEffect and happens for every
                        // screen type, after any analytics post.
                        onNavigationEffect(event)
                    }

                    is OffersEvent.ShopNowClicked -> handleBanner(event.banner)

                    is OffersEvent.OnGenericErrorNumberClicked -> {
                        // phoneNumber is a string resource id. The dialer opens only when the
                        // resolved text is non-empty.
                        val phone = getString(event.phoneNumber)

                        if (phone.isNotEmpty()) {
                            // For example, resource text 5551234 becomes tel:5551234. ACTION_DIAL
                            // shows the number in the dialer without placing the call.
                            val call = "tel:$phone"
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(call))

                            // Started, not looked up first: at targetSdk 34 with no <queries> in the manifest,
                            // resolveActivity() never sees the dialer on Android 11+.
                            activity ?: return@collectLatest
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                AppLogger.e("No activity found to handle dialing the number $phone")
                            }
                        } else {
                            AppLogger.e("Error: Phone number is null")
                        }
                    }

                    OffersEvent.OnUnauthorizedDialogClicked -> {
                        // apply makes the activity the receiver, so createIntent gets it as
                        // context, and nothing happens when the fragment is detached. The flags
                        // value is passed as the request code.
                        activity?.apply {
                            val intent = intentFactory.createIntent(this)
                            startActivityForResult(intent, intentFactory.flags)
                        }
                    }

                    is OffersEvent.BrazeBannerClicked -> {
                        val card = event.card
                        // The click is logged on the card before the tap analytics event and any
                        // navigation.
                        card.logClick()
                        // isTopBanner picks which of the two tap event names is posted. The offer
                        // fields stay null.
                        val action = if (event.isTopBanner) {
                            AnalyticsEventName.TRIANGLE_OFFER_BRAZE_TOP_BANNER_TAP_EVENT.analyticsName
                        } else {
                            AnalyticsEventName.TRIANGLE_OFFER_BRAZE_BOTTOM_BANNER_TAP_EVENT.analyticsName
                        }
                        val eventData = TriangleOfferTrackingEvent(action, null, null, null)
                        analyticsEventBus.post(eventData)

                        val url = card.url
                        // A card with no url only records the click and the analytics event.
                        if (url != null) {
                            // Both http and https urls pass this test. Anything else, such as a
                            // custom-scheme link, goes to offerDataProvider as a deep link
                            // together with the nav controller.
                            if (!url.startsWith("http")) {
                                // Deep-Link
                                val context = requireContext()
                                offerDataProvider.handleAction(context, navController, url)
                            } else {
                                // Open url
                                if (card.openUriInWebView) {
                                    val uri = Uri.parse(card.url)
                                    // A card without a title extra gives null here, which becomes
                                    // an empty title in the web view args. The second argument is
                                    // always an empty string.
                                    val title = card.extras["title"] as String?

                                    navController.navigate(
                                        OpenWebViewArgs(
                                            uri,
                                            "",
                                            title.orEmpty()
                                        )
                                    )
                                } else {
                                    // Urls not marked for the in-app web view open in whatever
                                    // external app handles ACTION_VIEW. If none exists, the url is
                                    // logged instead.
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(card.url)
                                    try {
                                        startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        AppLogger.e("No activity found to open the banner url $url")
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
