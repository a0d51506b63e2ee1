/*
 * Builds the dashboard home screen in Compose. showHomeContent stacks the sections in a fixed
 * order: status-bar spacer, account header, an optional top banner, the loyalty card, the
 * captioned image card, image-only cards, weekly offers, flyers, the marketing pager and the
 * content-card banners. Most sections read TriangleDashBoardViewModel LiveData through
 * observeAsState, so a new value recomposes the sections that read it. Taps handled in this file
 * look up a string key in the shared actions map and invoke it with an argument array; a missing
 * key does nothing. showScrollableHome hosts the content in a Scaffold with a remembered scroll
 * state.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.compose.components.CaptionedImageBanner
import ca.renlerix.retail.compose.components.RemoteImage
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ca.renlerix.retail.compose.components.LoadState
import ca.renlerix.retail.compose.components.MarketingBannerPager
import ca.renlerix.retail.compose.components.PostNotificationPermission
import ca.renlerix.retail.compose.components.RoundedCard
import ca.renlerix.retail.compose.components.StateContent
import ca.renlerix.retail.compose.components.WeightedRowContent
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.dashboard.R
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import app.flyers.compose.FlyerPager
import app.ui.color.ColorToken
import app.prefs.AppPreferences
import app.ui.typography.Spacing
import compose.WeeklyOffersState
import compose.WeeklyOffersStateView
import design.TitleText

/**
 * The header title is the account's first name, or an empty string when the account, its personal
 * info or the name is null.
 */
@Composable
fun showAccountHeader(
    dashBoardViewModel: TriangleDashBoardViewModel,
    actions: Map<String, (Array<Any?>) -> Unit>,
) {
    // The value is null until isRefreshing first emits, which gives the yellow colour below.
    val refresh = dashBoardViewModel.isRefreshing.observeAsState()
    // While a refresh is running the header takes the badge indicator colour; otherwise, including
    // before the first value arrives, it uses Color.Yellow.
    val refreshChangeColor = if(refresh.value == true ) ColorToken.BADGE_INDICATOR.color else Color.Yellow
    WeightedRowContent(
        title = dashBoardViewModel.account.value?.personalInfo?.firstName ?: "",
    ) {
        ShowAccountHeaderContent(dashBoardViewModel, actions, refreshChangeColor)
    }
    Spacer(modifier = Modifier.padding(top = Spacing.SMALL_16.space))
}

/**
 * Draws only for SuccessState; loading and error states draw nothing. With null data the title is
 * still shown but no cards follow, because only an empty list returns early.
 */
@Composable
fun showCttBanners(
    cttBannerV32MutableLiveData: State<LoadState<List<Card>>>,
    actions: Map<String, (Array<Any?>) -> Unit>,
    eventBus: AnalyticsEventBus
) {
    val uiState = cttBannerV32MutableLiveData.value
    if (uiState is LoadState.SuccessState) {
        if (uiState.data?.isEmpty() == true) {
            return
        }

        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))

        TitleText(
            text = stringResource(R.string.showed_days_ago),
            modifier = Modifier
                .padding(Spacing.SMALL_16.space)
                .testTag("dashboard:bannerV3Title")
                .fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
        )

        uiState.data?.let { bannerCards ->
            for ((index, card) in bannerCards.withIndex()) {
                // Cards of any other type are skipped without leaving a gap.
                if (card is ImageOnlyCard) {
                    BannerCard(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.SMALL_16.space),
                        backgroundColor = ColorToken.OUTAGE_BANNER_BG.color,
                    ) {
                        ImageBannerContent(
                            imageOnlyCard = card,
                            eventBus = eventBus,
                            actions = actions,
                            card = card
                        )
                    }
                    // The index counts every card, not just image-only ones. For example, with
                    // [ImageOnly, Captioned], the first card still gets a trailing gap because 0
                    // is not equal to 1.
                    if (index != bannerCards.size - 1) {
                        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
                    }
                }
            }
        }
    }
}

/**
 * Each card becomes its own composable page that draws MarketingBannerContent, and the pager
 * receives the pages as an ArrayList.
 */
@Composable
fun showCardList(
    cardList: State<List<Card>>,
    actions: Map<String, (Array<Any?>) -> Unit>
) {
    if (cardList.value.isNotEmpty()) {
        // The non-empty check runs before nulls are dropped, so a list holding only nulls reaches
        // the pager as an empty list.
        val cards = cardList.value.filterNotNull().map { card ->
            @Composable {
                MarketingBannerContent(card, actions)
            }
        }
        MarketingBannerPager(
            Spacing.SMALL_16.space,
            ArrayList(cards)
        )
    }
}

/**
 * The whole red card is one tap target, and the event bus is the single argument passed to the
 * WEEKLY_OFFERS action.
 */
@Composable
fun showOffers(
    dashBoardViewModel: TriangleDashBoardViewModel,
    eventBus: AnalyticsEventBus,
    actions: Map<String, (Array<Any?>) -> Unit>,
){
        BannerCard(
            modifier = Modifier.fillMaxWidth().clickableNoRipple {
                actions["WEEKLY_OFFERS"]?.invoke(arrayOf(eventBus))
            },
            backgroundColor = ColorToken.RED.color,
            contentColor = ColorToken.WHITE.color,
        ) {
            OffersContent(dashBoardViewModel,actions,)
        }
}



/**
 * The tap target calls onCardAction with true, and the close button calls it with false.
 */
@Composable
fun showCaptionedImageCard(
    dashBoardViewModel: TriangleDashBoardViewModel,
    actions: Map<String, (Array<Any?>) -> Unit>,
){
    // Remembered local flag that hides the banner as soon as close is tapped, without waiting for
    // the card's dismissed flag to change.
    val imageWasClosed = remember { mutableStateOf(false) }
    val captionedImageState = dashBoardViewModel.cardLiveData.observeAsState(null)
    // imageWasClosed lives only while this composable stays in the composition. Once it is true,
    // any later card from cardLiveData also stays hidden.
    if (captionedImageState.value != null && !imageWasClosed.value) {
        // The observed value must be a CaptionedImageCard; any other type makes this cast throw.
        val captionedImageCard = captionedImageState.value as CaptionedImageCard
        val cardId = captionedImageCard.id
        // The banner is also hidden once the card has been dismissed (onCardAction with true).
        if (!captionedImageCard.isDismissed) {
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            CaptionedImageBanner(
                modifier = Modifier.clickableNoRipple {
                    dashBoardViewModel.onCardAction(captionedImageCard.id, true)
                },
                startText = captionedImageCard.title,
                middleText = captionedImageCard.description,
                imageUrl = captionedImageCard.imageUrl,
                onCloseTapped = {
                    imageWasClosed.value = true
                    dashBoardViewModel.onCardAction(captionedImageCard.id, false)
                },
            )
        }
    }
}

/**
 * The !! requires weeklyOffersStateView to hold a value at first composition. observeAsState()
 * without an initial value starts from the LiveData's current value, which is null if nothing has
 * been set.
 */
@Composable
fun showHomeSection(
    dashBoardViewModel: TriangleDashBoardViewModel,
    actions: Map<String, (Array<Any?>) -> Unit>,
) {
    val homeSectionState = dashBoardViewModel.weeklyOffersStateView.observeAsState()
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    // Every offers action builds a new OffersEventHandler around the view model and the actions
    // map, then passes the action to it.
    WeeklyOffersStateView.StateContent(
        homeSectionState.value!!,
        { action -> OffersEventHandler(dashBoardViewModel, actions).invoke(action) },
        Modifier,
    )
}

@Composable
fun showImageOnlyCards( cards:     LoadState<ImageOnlyCard>,
                        actions: Map<String, (Array<Any?>) -> Unit>,
                        eventBus: AnalyticsEventBus) {
    //add spacer in between only card
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    // The spacer above is drawn whatever the state, even when StateContent shows nothing.
    StateContent(cards, { }, content = {
        ImageOnlyCardsContent(cards = cards, actions = actions, eventBus = eventBus)
    })
}
/**
 * The order of the calls below is the top-to-bottom order of the home sections.
 */
@Composable
fun showHomeContent(
    actions: Map<String, (Array<Any?>) -> Unit>,
    dashBoardViewModel: TriangleDashBoardViewModel,
    preferences: AppPreferences?,
    eventBus: AnalyticsEventBus
) {
    showStatusBarSpacer()
    showAccountHeader(dashBoardViewModel, actions)
    val cttBannerV32MutableLiveData =
        dashBoardViewModel.cardsState.observeAsState()
    // The !! further down needs imageCardState to hold a value before this content is first
    // composed.
    val cards = dashBoardViewModel.imageCardState.observeAsState().value
    val flyers = dashBoardViewModel.flyersStateView.observeAsState().value

    // The loyalty card comes straight from the repository, not through observeAsState, so changes
    // to it are picked up only when this content recomposes for another reason.
    val accountList =
        dashBoardViewModel.accountRepository.account.loyaltyCard
    //Weekly offers
    val weeklyOffers = dashBoardViewModel.cardsLiveData.observeAsState(emptyList())
    val weeklyOffersState = dashBoardViewModel.weeklyOffersStateView.observeAsState().value

    // The top banner shows while the auth-success flag is unset, or on every pass when there are
    // no preferences. With preferences, the flag is written after the banner is shown, and the
    // decision is remembered for as long as this content stays in the composition.
    val showTopBanner = remember { preferences == null || !preferences.isAuthSuccessScreenShowed() }
    if (showTopBanner) {
        PostNotificationPermission({ TopBannerContent(preferences,dashBoardViewModel, actions) }) {
        }
        //save prefer that auth success screen showed
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs once each time the content enters the composition,
            // and only after this pass has drawn the banner.
            preferences?.setAuthSuccessScreenShowed(true)
        }
    }

    // The loyalty card section sits inside a white rounded card that spans the full width.
    RoundedCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("dashboard:round-card"),
        backgroundColor = Color.White,
    ) {
        LoyaltyCardSection(
            dashBoardViewModel,
            actions,
            eventBus,
            accountList
        )
    }
    showCaptionedImageCard(dashBoardViewModel, actions,)
    showImageOnlyCards(cards!!, actions, eventBus)
    showHomeSection(dashBoardViewModel, actions,)
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    // flyers stays null until flyersStateView first emits, and in that case no pager is drawn.
    if (flyers != null) {
        // The flyer events (a flyer, see all, change store) go to their handlers in actions.
        @Suppress("UNCHECKED_CAST")
        FlyerPager.drawPager(
            flyers,
            FlyerEventRouter(actions as Map<String, (Array<out Any?>) -> Unit>),
        )
    }
    // Empty and all-null lists add neither the gap nor the pager.
    if (weeklyOffers.value.filterNotNull().isNotEmpty()) {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        showCardList(
            weeklyOffers,
            actions,
        )
    }
    // Before cardsState has a value, the state's value is null, so the SuccessState check in
    // showCttBanners fails and nothing is drawn.
    showCttBanners(cttBannerV32MutableLiveData as State<LoadState<List<Card>>>, actions, eventBus)
    Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
}

@Composable
fun showStatusBarSpacer() {
    // The status-bar top inset is given in pixels, and density converts it to dp. This pushes the
    // header below the status bar.
    val density = LocalDensity.current
    Spacer(
        Modifier
            .height(with(density) { WindowInsets.statusBars.getTop(density).toDp() })
    )
}

@Composable
fun showSelectBanner(
    actions: Map<String, (Array<Any?>) -> Unit>,
) {
    Spacer(modifier = Modifier.padding(top = Spacing.SMALL_16.space))
    BannerCard(
        modifier = Modifier.fillMaxWidth().clickableNoRipple {
            // The select banner action is invoked with no arguments.
            actions["SELECT_BANNER"]?.invoke(emptyArray())
        },
        backgroundColor = ColorToken.SELECT_BANNER_BACKGROUND.color,
        contentColor = ColorToken.WHITE.color,
    ) {
        // SelectBannerContent has an empty body, so the card has no inner content.
        SelectBannerContent()
    }
}


@Composable
fun showScrollableHome(
    actions: Map<String, (Array<Any?>) -> Unit>,
    dashBoardViewModel: TriangleDashBoardViewModel,
    preferences: AppPreferences?,
    eventBus: AnalyticsEventBus
) {
    // The scroll state is remembered here, so the scroll position survives recompositions of the
    // Scaffold content.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier,
        content = { HomeScreenContent(scrollState, actions, dashBoardViewModel, preferences, eventBus)(it) }
    )
}

/** The top banner: the image-only card of imageCardState (ImageOnlyCardsContent). */
@Composable
private fun TopBannerContent(preferences: AppPreferences?, dashBoardViewModel: TriangleDashBoardViewModel, actions: Map<String, (Array<Any?>) -> Unit>) {
    val state = dashBoardViewModel.imageCardState.observeAsState().value
    // Only a loaded state draws the banner, and it uses the view model's own analyticsEventBus
    // rather than an event bus passed in.
    if (state is LoadState.SuccessState) ImageOnlyCardsContent(state, actions, dashBoardViewModel.analyticsEventBus)
}

/**
 * The top banner of a loaded [cards] state ([TopBannerComposable]): its image across the width, then
 * a gap; a tap runs TopBannerClickAction (the static banner's click event, then the top banner action).
 */
@Composable
private fun ImageOnlyCardsContent(cards: LoadState<ImageOnlyCard>, actions: Map<String, (Array<Any?>) -> Unit>, eventBus: AnalyticsEventBus) {
    // TopBannerComposable is an object that gets called with the current composer, so its content
    // is drawn in place of this composable.
    TopBannerComposable(eventBus, cards, actions).invoke(currentComposer, 0)
}

/** An image-only content card; a tap goes through TopBannerClickAction2. */
@Composable
private fun ImageBannerContent(imageOnlyCard: ImageOnlyCard, eventBus: AnalyticsEventBus, actions: Map<String, Any>, card: Card) {
    // Keyed on all four inputs, so the click action is rebuilt only when one of them changes.
    val onClick = remember(imageOnlyCard, eventBus, actions, card) { TopBannerClickAction2(imageOnlyCard, eventBus, actions, card) }
    // A null image URL is passed on as an empty string, and the whole image is the tap target.
    RemoteImage(imageOnlyCard.imageUrl ?: "", Modifier.clickable { onClick() }.testTag("dashboard:bannerV3Image"))
}

/** A rounded card in the given colours around [content]. */
@Composable
private fun BannerCard(modifier: Modifier, backgroundColor: Color, contentColor: Color = Color.Unspecified, content: @Composable () -> Unit) {
    // With the default Color.Unspecified content colour, the colour choice is left to Card.
    Card(modifier, backgroundColor = backgroundColor, contentColor = contentColor, content = content)
}

/** The header's trailing icons: inbox (badge in the refresh colour) and account settings. */
@Composable
private fun ShowAccountHeaderContent(dashBoardViewModel: TriangleDashBoardViewModel, actions: Map<String, (Array<Any?>) -> Unit>, color: Color) {
    Row {
        // The badge colour comes from the header's refresh colour, which InboxBadgeIndicator turns
        // into the badge content.
        BadgedBox(badge = InboxBadgeIndicator(color)) {
            Image(painterResource(R.drawable.ic_inbox), null, Modifier.testTag("dashboardScreen:inboxIcon")
                .clickableNoRipple { actions["triangle_dashboard_inbox_action"]?.invoke(emptyArray()) })
        }
        // The settings icon is spaced from the inbox icon, and tapping it invokes the setting
        // action with no arguments.
        Image(painterResource(R.drawable.ic_account_settings), null, Modifier.padding(start = Spacing.SMALL_10.space).testTag("settingsButton")
            .clickableNoRipple { actions["triangle_dashboard_setting_action"]?.invoke(emptyArray()) })
    }
}

/** The select banner's inside: the bank dashboard's SelectBanner leaves the same card empty. */
@Composable
private fun SelectBannerContent() {
}

/** The weekly offers: each offer's title; a tap opens that offer's details. */
@Composable
private fun OffersContent(dashBoardViewModel: TriangleDashBoardViewModel, actions: Map<String, (Array<Any?>) -> Unit>) {
    val state = dashBoardViewModel.weeklyOffersStateView.observeAsState().value
    // Loading, empty and error states draw nothing.
    if (state is WeeklyOffersState.Success) {
        Column(Modifier.padding(Spacing.SMALL_16.space)) {
            state.offers.forEach { offer ->
                TitleText(offer.title, Modifier.clickableNoRipple { actions["offers_tile_click_action"]?.invoke(arrayOf(offer)) })
            }
        }
    }
}
