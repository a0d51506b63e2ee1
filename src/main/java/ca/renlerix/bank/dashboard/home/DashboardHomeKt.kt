/*
 * Builds the bank dashboard home screen in Jetpack Compose from the LiveData exposed by
 * BankDashBoardViewModel. ScrollableDashboard puts DashboardContent in one scrolling Column, and
 * DashboardContent stacks the sections in a fixed order: the inset spacer, the first-time
 * confirmation sheet, shortcuts with the reward card, the payment and promise-to-pay banners, and
 * the service-status banner. After those it shows either flyers alone, when the dashboard is
 * disabled, or the outage card, image card, account summary, flyers, carousel and CTT banners.
 * Each section reads its own LiveData through observeAsState, so an emission recomposes the
 * composables that read it. Taps that lead elsewhere look up a string key in the shared actions
 * map and invoke that callback, and a missing key does nothing; buildHighlightedText and
 * dispatchFlyerEvent are plain helpers that run outside composition.
 */
@file:JvmName("DashboardHomeKt")

package ca.renlerix.bank.dashboard.home

import accountsummary.AccountSummary
import analytics2.AnalyticsEventBus
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bank.repository.BankCardStrings
import ca.renlerix.retail.compose.components.BorderedSurface
import ca.renlerix.retail.compose.components.BorderedCard
import ca.renlerix.retail.compose.components.CaptionedImageBanner
import ca.renlerix.retail.compose.components.ContentRow
import ca.renlerix.retail.compose.components.ElevatedSurface
import ca.renlerix.retail.compose.components.LoadState
import ca.renlerix.retail.compose.components.SurfaceComponents
import ca.renlerix.retail.compose.components.MarketingBannerPager
import ca.renlerix.retail.compose.components.PromptSheet
import ca.renlerix.retail.compose.components.RemoteImage
import ca.renlerix.retail.compose.components.StateContent
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.compose.components.formatCurrency
import app.ui.typography.AppTextComponents
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import flyerevents.FlyerEvent
import app.flyers.compose.FlyerPager
import app.ui.color.ColorToken as AppColor
import app.prefs.AppPreferences
import app.transactions.ui.HeadlineText
import app.ui.typography.Spacing

@Composable
fun SpacedBannerPlaceholder() {
    // Reserves a full-width row padded by 16 on start, top and end but not bottom, so whatever
    // follows sits directly under it.
    ContentRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.SMALL_16.space
            ),
        verticalAlignment = Alignment.CenterVertically,
        content = {},
    )
}

/**
 * Displays the CTT image banners under a title, one below the other.
 */
@Composable
fun BannerV3Section(
    cttBannerV32MutableLiveData: State<LoadState<List<Card>>?>,
    actions: Map<String, (Array<out Any>) -> Unit>,
    hasBankAccount: State<Boolean>,
    analyticsEventBus: AnalyticsEventBus?,
) {
    // Nothing is drawn while loading or on failure; only a SuccessState gets as far as the title.
    if (cttBannerV32MutableLiveData.value is LoadState.SuccessState<*>) {
        // The data is read back as an untyped list, so each item is cast to Card below. A null
        // list still shows the spacer and title but no images.
        val cards = (cttBannerV32MutableLiveData.value as? LoadState.SuccessState<*>)?.data as List<*>?
        if (cards != null && cards.isEmpty()) return
        // An empty list returned on the line above, so a title never appears over zero banners.
        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
        HeadlineText(
            text = stringResource(2132017891),
            modifier = Modifier
                .padding(Spacing.SMALL_16.space)
                .testTag("dashboard:bannerV3Title")
                .fillMaxWidth(),
            fontWeight = FontWeight.Bold,
        )
        // Only ImageOnlyCard items draw an image, but every item counts toward the spacing, and
        // tapping an image logs the click on that card.
        cards?.forEachIndexed { index, item ->
            val card = item as Card
            (card as? ImageOnlyCard)?.let { imageCard ->
                RemoteImage(
                    imageCard.imageUrl,
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.SMALL_16.space)
                        .clickableNoRipple { card.logClick() }
                        .testTag("dashboard:bannerV3Image")
                )
            }
            // Spacers go between items only: three cards get two spacers and none after the last,
            // which keeps the trailing gap to the 8 added by DashboardContent.
            if (index != cards.size - 1) {
                Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            }
        }
    }
}

@Composable
fun FlyersSection(
    carouselImageMutableData: State<List<Card>>,
    actions: Map<String, (Array<out Any>) -> Unit>,
) {
    // An empty list skips the pager entirely, so no blank carousel is laid out.
    if (carouselImageMutableData.value.isNotEmpty()) {
        // Each card becomes its own composable page, built only when the pager draws it; null
        // entries are dropped first so they take no page.
        val flyersBanner = ArrayList<@Composable () -> Unit>()
        for (card in carouselImageMutableData.value.filterNotNull()) {
            flyersBanner.add {
                // Cards of other types still get a page, but with the orEmpty fallback instead of
                // an image URL.
                RemoteImage((card as? ImageOnlyCard)?.imageUrl.orEmpty(), Modifier.fillMaxWidth())
            }
        }
        MarketingBannerPager(
            Spacing.SMALL_16.space,
            flyersBanner
        )
    }
}

/**
 * Shows the account summary.
 */
@Composable
fun AccountSummarySection(
    actions: Map<String, (Array<out Any>) -> Unit>,
    bankViewModel: BankDashBoardViewModel,
) {
    // The summary is read on every recomposition; DashboardContent calls this section only when
    // hasBankAccount is true.
    val accountSummary = bankViewModel.accountSummary.observeAsState()
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    AccountSummary(accountSummary.value!!, {}, Modifier)
}

@Composable
fun RewardCardSection(
    actions: Map<String, (Array<out Any>) -> Unit>,
    isLoyaltyAPI: State<Boolean>,
    analyticsEventBus: AnalyticsEventBus?,
    bankViewModel: BankDashBoardViewModel,
) {
    // rewardsBalance is itself nullable, so when it is missing the balance handed to
    // formatCurrency is null as well.
    val rewardsBalance = bankViewModel.rewardsBalance?.observeAsState()
    // paymentInfo decides the layout: until it emits a non-null value a placeholder of the card's
    // size is shown, and it is replaced by the card once data arrives.
    if (bankViewModel.paymentInfo.observeAsState().value == null) {
        SurfaceComponents.Placeholder(
            Modifier
                .padding(end = Spacing.SMALL_16.space)
                .fillMaxWidth()
                .height(Spacing.HUGE_164.space),
            0.dp
        )
    } else {
        // Tapping the card invokes the reward click action with an empty argument array; the end
        // padding keeps it clear of the surface edge.
        BorderedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = Spacing.SMALL_16.space)
                .clickableNoRipple { actions["bank_dashboard_reward_click_action"]?.invoke(emptyArray()) }
                .testTag("bank-dashboard:rewardCard"),
            color = AppColor.RED.color,
            cardToPayUI = AppColor.WHITE.color
        ) {
            AppTextComponents.captionTextSemantic(
                text = formatCurrency(rewardsBalance?.value),
                modifier = Modifier.padding(Spacing.SMALL_16.space).testTag("bank-dashboard:rewardBalance")
            )
        }
    }
}

/**
 * Shows the image card once it has loaded.
 */
@Composable
fun ImageCardCarousel(
    cttBannerV3MutableLiveData: LoadState<ImageOnlyCard>,
    actions: Map<String, (Array<out Any>) -> Unit>,
    analyticsEventBus: AnalyticsEventBus?,
) {
    // The gap is added whatever the load state is, so the layout below does not shift when the
    // state changes.
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    StateContent(
        cttBannerV3MutableLiveData,
        loading = {},
        content = {},
    )
}

/**
 * Main dashboard body, gated by the bank service status.
 */
@Composable
fun DashboardBody(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    preferencesService: AppPreferences?,
) {
    // Every dashboard status banner goes through DashboardStateGate, which shows nothing until the
    // service status has emitted.
    DashboardStateGate(bankViewModel, actions, preferencesService)
}

@Composable
fun ShortcutsSection(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    analyticsEventBus: AnalyticsEventBus?,
    shortcuts: List<ShortcutsBase>,
) {
    // Defaults to false, so the reward card's flag stays off until the account LiveData emits.
    val hasBankAccount = bankViewModel.hasBankAccount.observeAsState(false)
    val paymentInfo = bankViewModel.paymentInfo.observeAsState()
    val isDashboardDisabled = bankViewModel.isDashboardDisabled()
    val showBadge = bankViewModel.showBadge.observeAsState()
    val loyaltyCard = bankViewModel.accountRepository.account.loyaltyCard
    // A null or false showBadge gives a transparent badge and only true shows the indicator
    // colour, so the badge stays hidden until the LiveData confirms it.
    val badgeColor = if (showBadge.value != null) {
        if (showBadge.value == true) AppColor.BADGE_INDICATOR.color else Color.Transparent
    } else {
        Color.Transparent
    }
    // The inbox and settings icons (none while the dashboard is disabled), the badge in badgeColor.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The colour is passed as its raw packed value, converted to Long, not as a Color object.
        TopBarContent(isDashboardDisabled, bankViewModel, actions, badgeColor.value.toLong()).invoke(currentComposer, 0)
    }
    // The reward card sits on a white elevated surface above the shortcuts.
    ElevatedSurface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
    ) {
        RewardCardSection(
            actions,
            hasBankAccount,
            analyticsEventBus,
            bankViewModel
        )
    }
    // The flags are the ones the add-shortcut action hands the edit screen (AddShortcutNavigation).
    @Suppress("UNCHECKED_CAST")
    ShortcutsSection(
        shortcuts = shortcuts,
        actions = actions as Map<String, Function1<Array<out Any?>, Unit>>,
        analyticsEventBus = bankViewModel.analyticsEventBus,
        isLoyaltyAPI = hasBankAccount,
        showOffersFragment = bankViewModel.primaryCard?.accountRelationship.equals("SUPPLEMENTAL"),
        flyerLauncher = loyaltyCard?.tsSubscriptionStatus.equals("A", ignoreCase = true) &&
            loyaltyCard?.tsSubscriptionVersion.equals("2", ignoreCase = true),
        isFlyerEnabled = bankViewModel.applicationSettings.featureFlags.isEnabled("featureFlagTriangleFlyer_Android")
    )
}

/**
 * Scrollable dashboard content inside a scaffold.
 */
@Composable
fun ScrollableDashboard(
    actions: Map<String, (Array<out Any>) -> Unit>,
    bankViewModel: BankDashBoardViewModel,
    preferencesService: AppPreferences?,
    analyticsEventBus: AnalyticsEventBus?,
    shortcuts: List<ShortcutsBase>,
) {
    // Remembered so the scroll position survives recomposition while the dashboard stays in
    // composition.
    val scrollState = rememberScrollState()

    Scaffold(modifier = Modifier) {
        // Every section emitted by DashboardContent becomes a child of this single scrolling
        // column, so the sections stack top to bottom in call order.
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            DashboardContent(actions, bankViewModel, preferencesService, analyticsEventBus, shortcuts)
        }
    }
}

@Composable
fun DashboardContent(
    actions: Map<String, (Array<out Any>) -> Unit>,
    bankViewModel: BankDashBoardViewModel,
    preferencesService: AppPreferences?,
    analyticsEventBus: AnalyticsEventBus?,
    shortcuts: List<ShortcutsBase>,
) {
    // Starts false, so the confirmation sheet and account summary stay hidden until the LiveData
    // emits true.
    val hasBankAccount = bankViewModel.hasBankAccount.observeAsState(false)
    val imageCardState = bankViewModel.imageCardState.observeAsState().value
    val carouselCards = bankViewModel.carouselCards.observeAsState(emptyList())
    val cttBannerV3State = bankViewModel.cttBannerV3State.observeAsState()
    bankViewModel.accountRepository.account
    bankViewModel.rewardCards.observeAsState()
    val isDashboardDisabled = bankViewModel.isDashboardDisabled()
    val paymentInfo = bankViewModel.paymentInfo.observeAsState()
    val flyersState = bankViewModel.flyersState.observeAsState().value
    // Adds the bottom navigation-bar inset height as a spacer before all other content.
    NavBarInsetSpacer()
    if (hasBankAccount.value) {
        // With no preferences service nothing can record that the sheet was seen, so it is shown
        // on every composition while the user has an account.
        if (preferencesService == null || !preferencesService.hasSeenPtpLogin()) {
            ConfirmationSheet(bankViewModel, preferencesService)
        }
    }
    // Shortcuts and the reward card appear in both the disabled and enabled layouts.
    ShortcutsSection(
        bankViewModel,
        actions,
        analyticsEventBus,
        shortcuts
    )
    // The outage banner depends only on the payment state; BankCardStrings decides which states
    // count as disabled.
    if (paymentInfo.value != null) {
        val pinInfo = paymentInfo.value
        if (BankCardStrings.isDisabledPdStatus(pinInfo!!.state)) OutageBanner()
    }
    // These two sections draw nothing unless their LiveData carries a value that asks for them.
    PtpBannerSection(bankViewModel, actions, preferencesService)
    DashboardBody(bankViewModel, actions, preferencesService)
    // A disabled dashboard shows only the flyer pager below this point and skips the outage card,
    // image card, account summary, carousel and CTT banners.
    if (isDashboardDisabled) {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        flyersState?.let {
            FlyerPager.drawPager(it) { event -> dispatchFlyerEvent(event, actions) }
        }
    } else {
        // remember, not rememberSaveable, so a closed banner returns once this composable leaves
        // composition and is rebuilt.
        val bannerClosed = remember { mutableStateOf(false) }
        val outageCard = bankViewModel.outageCard.observeAsState(null)
        // All four must hold: a card exists, the outage feature flag is on, the card was not
        // dismissed, and the user has not closed it this session.
        if (outageCard.value != null &&
            bankViewModel.applicationSettings.featureFlags.isEnabled("featureFlagBankDashOutage_Android") &&
            !outageCard.value!!.isDismissed &&
            !bannerClosed.value
        ) {
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            // The close callback only flips bannerClosed; it does not mark the card itself as
            // dismissed.
            val card = outageCard.value as CaptionedImageCard
            CaptionedImageBanner(
                Modifier.clickableNoRipple { card.logClick() },
                card.title,
                card.description,
                card.imageUrl,
                { bannerClosed.value = true }
            )
        }
        // The image card state is passed in whatever load state it is in, and ImageCardCarousel
        // decides what to draw.
        ImageCardCarousel(imageCardState!!, actions, analyticsEventBus)
        if (hasBankAccount.value) {
            AccountSummarySection(actions, bankViewModel)
        }
        // The flyer pager sends its events through dispatchFlyerEvent, which turns each one into a
        // tracking action.
        flyersState?.let {
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            FlyerPager.drawPager(it) { event -> dispatchFlyerEvent(event, actions) }
        }
        // Checked after dropping null entries, so a list made only of nulls adds neither the
        // spacer nor the pager.
        if (carouselCards.value.filterNotNull().isNotEmpty()) {
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            FlyersSection(carouselCards, actions)
        }
        // The 8 spacer after the CTT banners is the bottom margin of the enabled layout.
        BannerV3Section(cttBannerV3State, actions, hasBankAccount, analyticsEventBus)
        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
    }
}

@Composable
fun DashboardStateGate(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    preferencesService: AppPreferences?,
) {
    // Delegated property, so reading state subscribes this composable to serviceStatus.
    val state by bankViewModel.serviceStatus.observeAsState()
    // Nothing is drawn until the first status emits. After that, a null first element counts as
    // linked and only an explicit false hides the banner.
    if (state != null) {
        // Default null to true.
        val hasLinked = state?.first ?: true
        if (hasLinked) {
            val context = LocalContext.current
            val noServiceStatus = state?.second
            // The promo banner re-observes serviceStatus through DashboardStatusSwitch to pick
            // which content goes inside it.
            PromoBanner(bankViewModel, actions, preferencesService)
        }
    }
}

/**
 * The promise-to-pay banner the home posts in resultPair: a reminder (PtpActionCard, whose tap tracks and opens the
 * missed payment's details) or an open promise's commitment (CommitmentBannerComposable, whose tap opens the payment).
 */
@Composable
fun PtpBannerSection(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    preferencesService: AppPreferences?,
) {
    // resultPair carries a show flag first and the banner model second.
    val banner = bankViewModel.resultPair.observeAsState().value
    // Only an explicit true shows the banner; a null pair, null flag or false returns before any
    // spacer is laid out.
    if (banner?.first != true) return
    val model = banner.second
    // A null model or a null flag counts as not a reminder, so the tap falls to the pay-now
    // branch.
    val isReminder = model?.shouldShowLearnMoreCTA == true
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    BorderedSurface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.SMALL_16.space)
            .clickableNoRipple {
                // For a reminder, the model's own callback runs before the details action, so its
                // tracking happens before the screen changes.
                if (isReminder) {
                    model?.actionName?.invoke()
                    actions["bank_dashboard_view_detail_action"]?.invoke(emptyArray())
                } else {
                    actions["bank_dashboard_pay_now_action"]?.invoke(emptyArray())
                }
            }
            .testTag("bank-dashboard:ptp-banner"),
        AppColor.WHITE.color,
        Color.Transparent,
        0.dp,
        0.dp,
        0.dp
    ) {
        // Both builders return a composable function that is invoked at once inside the surface,
        // and the same isReminder flag picks the content and the tap target.
        if (isReminder) PtpActionCard(model)() else CommitmentBannerComposable(preferencesService, model)()
    }
}

@Composable
fun NavBarInsetSpacer() {
    // Reads the bottom inset in pixels and converts it with the current density; for example 126
    // px at density 3.0 gives a 42 dp spacer.
    val insets = WindowInsets.navigationBars
    val density = LocalDensity.current
    Spacer(modifier = Modifier.height(with(density) { insets.getBottom(density).toDp() }))
}

@Composable
fun OutageBanner() {
    // Draws the outage surface with the outage background colour and 16 on the last two size
    // parameters, inset 16 from each side.
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    BorderedSurface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.SMALL_16.space),
        AppColor.OUTAGE_BANNER_BG.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.SMALL_16.space
    ) {
    }
}

@Composable
fun PromoBanner(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    preferencesService: AppPreferences?,
) {
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    // The white bordered surface is the frame, and DashboardStatusSwitch fills it with either
    // error or outage content.
    BorderedSurface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Spacing.SMALL_16.space),
        AppColor.WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.SMALL_16.space
    ) {
        DashboardStatusSwitch(bankViewModel, actions, preferencesService)
    }
}

@Composable
fun SelectBanner(
    actions: Map<String, (Array<out Any>) -> Unit>,
) {
    // The 16 is top padding on a Spacer, so it adds height just as the height spacers elsewhere
    // do.
    Spacer(modifier = Modifier.padding(top = Spacing.SMALL_16.space))
    BorderedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space)
            .clickableNoRipple {},
        color = AppColor.SELECT_BANNER_BACKGROUND.color,
        cardToPayUI = AppColor.WHITE.color
    ) {
    }
}

@Composable
fun DashboardStatusSwitch(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    preferencesService: AppPreferences?,
) {
    // Re-observes the same serviceStatus LiveData that DashboardStateGate checked, so both
    // recompose on each emission.
    val state by bankViewModel.serviceStatus.observeAsState()
    if (state != null) {
        val status = state
        // The gate above already required a non-null status, so in practice this branch depends on
        // first being true.
        if (status == null || status.first) {
            val noServiceStatus = state?.second
            // An error status with a non-null second element selects the error content, and any
            // other status, including a null second, selects the outage content.
            if (noServiceStatus != null && noServiceStatus.isError) {
                ErrorBannerContent(bankViewModel, actions)
            } else {
                OutageBannerContent(bankViewModel, actions, preferencesService)
            }
        }
    }
}

@Composable
fun OutageBannerContent(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
    preferencesService: AppPreferences?,
) {
    // Reads the status again on its own; the layout below does not vary with it.
    val status = bankViewModel.serviceStatus.observeAsState().value
    val noServiceStatus = status?.second
    Column {
        // Coloured header strip padded on start, top and end, matching the layout of
        // ErrorBannerContent.
        ContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.OUTAGE_BANNER_BG.color)
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space
                ),
            verticalAlignment = Alignment.CenterVertically,
            content = {},
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.WHITE.color)
                .clickableNoRipple {},
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The white tappable row carries a string-resource title; this title resource is the
            // only thing that differs from ErrorBannerContent.
            ContentRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.SMALL_16.space),
                title = stringResource(2132017736),
                leadingContent = {},
                content = {},
            )
        }
    }
}

/**
 * Error banner with a tappable row below it.
 */
@Composable
fun ErrorBannerContent(
    bankViewModel: BankDashBoardViewModel,
    actions: Map<String, (Array<out Any>) -> Unit>,
) {
    // The error content and OutageBannerContent build the same column of a coloured header strip
    // and a white row, and only the title resource differs.
    val status = bankViewModel.serviceStatus.observeAsState().value
    val noServiceStatus = status?.second
    Column {
        ContentRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.OUTAGE_BANNER_BG.color)
                .padding(
                    start = Spacing.SMALL_16.space,
                    top = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space
                ),
            verticalAlignment = Alignment.CenterVertically,
            content = {},
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColor.WHITE.color)
                .clickableNoRipple {},
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title comes from a different string resource than the outage content's row.
            ContentRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.SMALL_16.space),
                title = stringResource(2132017757),
                leadingContent = {},
                content = {},
            )
        }
    }
}

/**
 * Builds an AnnotatedString with amounts and dates in bold.
 *
 * @param text Original string
 * @return the text with the matching parts styled
 */
fun buildHighlightedText(text: String): AnnotatedString {
    // The patterns cover a French amount with a trailing dollar sign, an English amount with a
    // leading one, and French and English weekday dates. Amounts allow at most three digits before
    // the separator, so a thousands separator stops the match: "$1,234.56" is not bolded.
    val patterns = listOf(
        Regex("""\d{1,3},\d{2}\s\$"""),
        Regex("""\$\d{1,3}\.\d{2}"""),
        Regex("""\b(?:lundi|mardi|mercredi|jeudi|vendredi|samedi|dimanche)\s\d{1,2}\s(?:janvier|février|mars|avril|mai|juin|juillet|août|septembre|octobre|novembre|décembre)\b""",
            RegexOption.IGNORE_CASE),
        Regex("""\b(?:Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday),?\s(?:January|February|March|April|May|June|July|August|September|October|November|December)\s\d{1,2}\b""",
            RegexOption.IGNORE_CASE)
    )

    // The full text is appended once and then styled in place, so no characters are added or
    // removed and match offsets line up with the original string.
    return buildAnnotatedString {
        append(text)
        for (pattern in patterns) {
            // Each match is bolded separately, and overlapping matches just apply bold twice.
            // IntRange.last is inclusive while addStyle's end is exclusive: in "Pay $12.34 now"
            // the match covers 4..9 and is styled from 4 up to 10.
            pattern.findAll(text).forEach { match ->
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = match.range.first,
                    end = match.range.last + 1
                )
            }
        }
    }
}

/**
 * Forwards flyer events to the tracking actions.
 */
fun dispatchFlyerEvent(
    event: FlyerEvent,
    actions: Map<String, (Array<out Any>) -> Unit>,
) {
    // Each event type maps to one action key, and a key missing from the map makes the event a
    // no-op.
    when (event) {
        is FlyerEvent.FlyerClickedEvent -> {
            // Only a flyer click passes data, its attributes as the single argument; the see-all
            // and change-store events pass an empty array.
            actions["bank_dashboard_flyers_clicked"]?.invoke(arrayOf(event.attributes))
        }
        FlyerEvent.SeeAllEvent -> actions["bank_dashboard_flyers_see_all_clicked"]?.invoke(emptyArray())
        FlyerEvent.ChangeStoreEvent -> actions["bank_dashboard_flyers_change_store_clicked"]?.invoke(emptyArray())
    }
}

@Composable
fun ConfirmationSheet(
    bankViewModel: BankDashBoardViewModel,
    preferencesService: AppPreferences?,
) {
    // The sheet is drawn with empty header and body slots.
    PromptSheet(
        header = {},
        body = {},
    )
    // The seen flag is written during the same composition that draws the sheet, so once it is
    // stored DashboardContent skips the sheet on later compositions; a null preferences service
    // writes nothing.
    preferencesService?.setSeenPtpLogin(true)
}
