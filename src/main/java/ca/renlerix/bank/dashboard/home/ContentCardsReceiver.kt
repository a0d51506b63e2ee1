/*
 * Turns each Braze content card update into dashboard state on the view model: an outage card, the
 * rewards badge, marketing and top banners, v3 banners and a dashboard interrupt. Each section
 * filters the received cards by a French or English feed key and a card type, and each is gated by
 * its own feature flag or setting. Impression logging for outage and marketing cards happens once,
 * guarded by flags in the user settings that are set right after logging. The loading flag is
 * raised after the banner sections run and before the interrupt is checked.
 */
package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.analytics.event.dratabex.BankHomeOutageEvent
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import ca.renlerix.retail.braze.contentcard.ContentCardsCallback
import ca.renlerix.retail.braze.contentcard.filterCards
import ca.renlerix.retail.compose.components.LoadState
import com.braze.enums.CardType
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import analytics.events2.AnalyticsEventName
import ui.cttinterrupt.CttInterruptMapper
import app.prefs.AppPreferences

class ContentCardsReceiver(private val viewModel: BankDashBoardViewModel) : ContentCardsCallback {

    override fun onCardsUpdated(receivedCards: List<Card>) {

        val ctdBTnInterrupt = viewModel.dashboardState
        val bannerImages = viewModel.cardsState
        val brazeCardImage = viewModel.imageCardState
        val applicationSettings = viewModel.applicationSettings
        val userSettings = viewModel.cttUserSettings
        val enabled = applicationSettings.featureFlags.isEnabled("featureFlagBankDashOutage_Android")
        // Outage cards are skipped on first launch; when the flag is on, the outage state is
        // replaced on every update.
        if (enabled && !userSettings.firstLaunchFlag) {
            val cards = filterCards(
                receivedCards,
                if (AppPreferences.getDeviceLanguage() == "fr") "outage_scheduled_bank_dash_fr" else "outage_scheduled_bank_dash_en",
                CardType.CAPTIONED_IMAGE
            )
            val imageCards = cards.firstOrNull()
            // The impression and the analytics event go out only once, because
            // outageImpressionLogged stays true afterwards.
            if (imageCards != null && !userSettings.outageImpressionLogged) {
                imageCards.logImpression()
                userSettings.outageImpressionLogged = true
                viewModel.analyticsEventBus.dispatch(
                    BankHomeOutageEvent(
                        TriangleEventNameProvider.TriangleEventType.BANK_DASHBOARD.newRelicEventType,
                        AnalyticsEventName.TRIANGLE_BANK_HOME_OUTAGE_VIEW.analyticsName
                    )
                )

            }
            // Also set when no outage card matched, so a null clears a card shown earlier.
            viewModel.cardLive.value = imageCards

        }
        if (applicationSettings.isInboxEnabled()) {
            val contentCards = filterCards(
                receivedCards,
                if (AppPreferences.getDeviceLanguage() == "fr") "inbox_fr" else "inbox_en",
                CardType.SHORT_NEWS
            )
            // True if any inbox card passes UnclickedCardFilter; with no inbox cards anyMatch
            // gives false.
            viewModel.isRewardsVisible.value = contentCards.stream().anyMatch(UnclickedCardFilter()::invoke)
        }

        if (applicationSettings.isMarketingBannersEnabled()) {
            // At most the first 20 matching marketing cards are kept; with 25 matches, cards 21 to
            // 25 are dropped.
            val bankCardBrazeViewImage =
                filterCards(
                receivedCards,
                    if (AppPreferences.getDeviceLanguage() == "fr") "marketing_banner_fr" else "marketing_banner_en",
                    CardType.IMAGE
                ).take(20)
            // Impressions are logged for the first list only; later updates skip this because the
            // flag is already true.
            if (!userSettings.marketingImpressionsLogged) {
                bankCardBrazeViewImage.forEach(CardImpressionLogger())
                userSettings.marketingImpressionsLogged = true
            }
            viewModel.cardsList.postValue(bankCardBrazeViewImage)
            val imageCards =
                filterCards(
                receivedCards,
                    if (AppPreferences.getDeviceLanguage() == "fr") "dashboard_topbanner_fr" else "dashboard_topbanner_en",
                    CardType.IMAGE
                )
            val card = imageCards.firstOrNull()
            // Only the first top-banner card is used, and only when it is an ImageOnlyCard; any
            // other result posts EmptyState.
            if (card is ImageOnlyCard) {
                card.logImpression()
                brazeCardImage.postValue(LoadState.SuccessState(card))
            } else brazeCardImage.postValue(LoadState.EmptyState)

        } else brazeCardImage.postValue(LoadState.EmptyState)

        // The v3 banners need both the marketing banner setting and their own flag, and are capped
        // at 20 cards.
        if (applicationSettings.isMarketingBannersEnabled() && applicationSettings.featureFlags.isEnabled("featureFlagTriangleBanner_v3_Android")) {
            val bannerImagesToShow = filterCards(
                receivedCards,
                if (AppPreferences.getDeviceLanguage() == "fr") "dashboard_banner_v3_fr" else "dashboard_banner_v3_en",
                CardType.IMAGE
            ).take(20)
            // The capped list is copied into a new ArrayList before it is posted.
            val adpt = ArrayList(bannerImagesToShow)
            bannerImages.postValue(LoadState.SuccessState(adpt))
        } else bannerImages.postValue(LoadState.EmptyState)

        // Raised on every update, whatever the banner sections found.
        viewModel.loadingDone.value = true
        //Dash-Interrupt
        if (applicationSettings.featureFlags.isEnabled("featureFlagTriangleDashboardInterruptBraze_Android") && viewModel.accountRepository.accountLiveData.value != null) {
            // The interrupt is checked only when its flag is on and an account is already loaded.
            val filteredCards = filterCards(
                receivedCards,
                if (AppPreferences.getDeviceLanguage() == "fr") "dashboard_interrupt_fr" else "dashboard_interrupt_en",
                CardType.CAPTIONED_IMAGE
            )
            val imageCards = filteredCards.firstOrNull()
            if (imageCards is CaptionedImageCard) {
                // An interrupt already in the dashboard state is never replaced.
                if (ctdBTnInterrupt.getValue() == null) {
                    val cDBkPref = userSettings.preferences
                    // The stored id is the card id followed by the account's user name
                    if (cDBkPref.getString("ca.renlerix.retail.prefs.feature_bank_dashboard_intercept-id", "") != imageCards.id + viewModel.bankAccountRepository.getAccount()?.userName) {
                        // The stored id is compared with the card id joined to the user name, for
                        // example "abc" and "jo" give "abcjo"; a null account joins "null", so a
                        // matching id suppresses the card.
                        viewModel.currentCard = imageCards
                        val dashboardData = CttInterruptMapper.toCttInterruptData(imageCards)
                        // currentCard is set first, so the impression is logged on the same card
                        // that is mapped and posted.
                        viewModel.currentCard!!.logImpression()
                        ctdBTnInterrupt.postValue(dashboardData)
                    }
                }
            }
        }
    }
}
