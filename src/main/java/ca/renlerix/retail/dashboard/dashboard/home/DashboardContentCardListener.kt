/*
 * Reacts to each content card refresh by picking cards from the received list by a key and card
 * type, then pushing them into the dashboard view model's LiveData and state holders. Sections run
 * in a fixed order: loyalty outage card, inbox indicator, marketing and top banners, interrupt
 * card, then the v3 banner list. Each section has its own setting or feature flag. Flags kept in
 * cttUserSettings make the outage and marketing impressions log once rather than on every refresh.
 * A French device language selects the _fr keys, and any other language uses the _en keys.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import analytics.events2.AnalyticsEventName
import androidx.lifecycle.MutableLiveData
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import ca.renlerix.retail.analytics.event.dratabex.LoyaltyHomeOutageViewEvent
import ca.renlerix.retail.braze.contentcard.filterCards
import app.prefs.AppPreferences
import ca.renlerix.retail.braze.contentcard.ContentCardsCallback
import ca.renlerix.retail.compose.components.LoadState
import com.braze.enums.CardType
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import ui.cttinterrupt.CttInterruptMapper
import java.util.stream.Collectors

internal class DashboardContentCardListener(private val homeViewModel: TriangleDashBoardViewModel) :
    ContentCardsCallback {
    override fun onCardsUpdated(receivedCards: List<com.braze.models.cards.Card>) {
        with(homeViewModel){

            // Set the loyalty outage card
            if (applicationSettings.featureFlags.isEnabled("featureFlagLoyaltyDashOutage_Android")) {
                val key =
                    if (AppPreferences.getDeviceLanguage() == "fr") "outage_scheduled_loyalty_dash_fr" else "outage_scheduled_loyalty_dash_en"
                val card = filterCards(
                    receivedCards, key,
                    CardType.CAPTIONED_IMAGE
                ).stream().findFirst().orElse(null)
                // The impression and analytics event fire only while the stored flag is false;
                // later refreshes just repost the card.
                if (card != null && !cttUserSettings.outageImpressionLogged){
                    card.logImpression()
                    cttUserSettings.outageImpressionLogged=true
                    analyticsEventBus.dispatch(LoyaltyHomeOutageViewEvent(
                        TriangleEventNameProvider.TriangleEventType.DASHBOARD.newRelicEventType,
                        AnalyticsEventName.TRIANGLE_LOYALTY_HOME_OUTAGE_VIEW.analyticsName
                    ))
                }
                // Posted even when null, so the outage card is cleared once it leaves the feed.
                cardLiveData.postValue(card)
            }

            // Does user have at least 1 notification
            if (applicationSettings.isInboxEnabled()) {
                val key = if (AppPreferences.getDeviceLanguage() == "fr") "inbox_fr" else "inbox_en"
                // True as soon as one short-news card under the inbox key passes
                // NotClickedCardFilter; an empty filter result gives false.
                val anyCards =
                    filterCards(receivedCards, key, CardType.SHORT_NEWS)
                        .stream()
                        .anyMatch(NotClickedCardFilter())
                // setValue applies at once and, under LiveData rules, must run on the main thread,
                // unlike the postValue calls elsewhere here.
                isRefreshing.setValue(anyCards)
            }

            // Marketing banners.
            if (applicationSettings.isMarketingBannersEnabled()) {
                val key =
                    if (AppPreferences.getDeviceLanguage() == "fr") "marketing_banner_fr" else "marketing_banner_en"
                val cards = filterCards(
                        receivedCards,
                        key,
                        CardType.IMAGE
                    )
                    .stream()
                    .limit(20).collect(Collectors.toList())
                // First loading for marketing banner
                if(!cttUserSettings.marketingImpressionsLogged){
                    // Impressions for the whole list, capped at 20 cards, are logged on the first
                    // update seen while marketingImpressionsLogged is false.
                    cards.forEach(CardImpressionLogger())
                    cttUserSettings.marketingImpressionsLogged=true
                }
                (cardsLiveData as MutableLiveData<List<Card>>).setValue(cards)

                //set the top banner.
                val topBannerKey = if (AppPreferences.getDeviceLanguage() == "fr") {
                    "dashboard_topbanner_fr"
                } else {
                    "dashboard_topbanner_en"
                }

                val topBannerCard = filterCards(
                    receivedCards,
                    topBannerKey,
                    CardType.IMAGE
                ).stream().findFirst().orElse(null)
                // Only an ImageOnlyCard becomes a success state; a missing card or another card
                // subtype posts EmptyState. The impression is logged on every update that finds
                // one.
                if (topBannerCard is ImageOnlyCard) {
                    topBannerCard.logImpression()
                    imageCardState.postValue(
                        LoadState.SuccessState(
                            topBannerCard,
                        )
                    )
                } else {
                    imageCardState.postValue(LoadState.EmptyState)
                }

            } else {
                // With marketing banners off, the top banner is still reset to empty so an earlier
                // banner does not linger.
                imageCardState.postValue(LoadState.EmptyState)
            }

            // Dashboard interrupt card.
            val dashboardInterruptEnabled =
                applicationSettings.featureFlags.isEnabled("featureFlagTriangleDashboardInterruptBraze_Android")
            if (dashboardInterruptEnabled && accountRepository.accountLiveData.value != null && cttUserSettings.isInterruptEnabled()) {
                val interruptKey = if (AppPreferences.getDeviceLanguage() == "fr") {
                    "dashboard_interrupt_fr"
                } else {
                    "dashboard_interrupt_en"
                }

                val interrupt = filterCards(
                        receivedCards,
                        interruptKey,
                        CardType.CAPTIONED_IMAGE
                    )
                    .stream()
                    .findFirst()
                    .orElse(null)

                // An interrupt is considered only when uiState is empty, so an interrupt already
                // posted is not replaced by a later update.
                if (interrupt is CaptionedImageCard
                    && uiState.value == null
                ) {
                    val userSharedPreferences = cttUserSettings.preferences
                    // The last interrupt shown is stored as its card id followed by the account value
                    val userId =
                        userSharedPreferences.getString(
                            "ca.renlerix.retail.prefs.feature_triangle_dashboard_intercept-id",
                            ""
                        )
                    val email = interrupt.id + if (account.value.let { it != null }) {
                        account.value!!.email
                    } else {
                        ""
                    }
                    // A mismatch means this card is not yet recorded for this account, so it
                    // becomes activeCard, its impression is logged and its mapped data is posted.
                    if(userId != email) {
                        activeCard = interrupt
                        val uiData = CttInterruptMapper.toCttInterruptData(interrupt)
                        activeCard!!.logImpression()
                        uiState.postValue(uiData)
                    }
                }

            }
            if (applicationSettings.isMarketingBannersEnabled() && applicationSettings.featureFlags.isEnabled(
                    "featureFlagTriangleBanner_v3_Android"
                )
            ) {
                val keyBannerV3 =
                    if (AppPreferences.getDeviceLanguage() == "fr") "dashboard_banner_v3_fr" else "dashboard_banner_v3_en"
                val cardsBanner = filterCards(
                        receivedCards,
                        keyBannerV3,
                        CardType.IMAGE
                    )
                    .stream()
                    .limit(20).collect(Collectors.toList())
                // An empty result posts nothing and keeps the earlier cardsState; only the
                // disabled branch resets it to EmptyState.
                if (cardsBanner.size > 0) {
                    val bannerSuccessState = LoadState.SuccessState(cardsBanner)
                    cardsState.postValue(bannerSuccessState)
                }
            } else {
                cardsState.postValue(LoadState.EmptyState)
            }
        }
    }
}
