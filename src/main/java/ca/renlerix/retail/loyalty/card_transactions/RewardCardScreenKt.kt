/*
 * Builds the Compose UI for a loyalty rewards screen: the reward card, a transactions list with
 * search, pull-to-refresh, two toggle variants and a message dialog. RewardScreen wraps a Scaffold
 * around RewardsScreenContent, whose LazyColumn holds one item for the card and one for the
 * transactions section; both read CardTransactionsViewModel LiveData through observeAsState and
 * recompose when it changes. User events leave either as entries in a string-keyed map of
 * callbacks taking an argument array, or as direct view-model calls for search. The card bounds
 * callback is handed down to the card details, and RewardScreen reports those bounds upward once,
 * together with the screen's vertical offset. One MutableState for search focus is shared by the
 * list, the search bar, the transaction groups and the keyboard handler.
 */
@file:JvmName("RewardCardScreenKt")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ca.renlerix.retail.loyalty.card_transactions

import androidx.annotation.StringRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.loyalty.compose.widget.CardWidget
import ca.renlerix.retail.loyalty.compose.widget.CardWidgetWithDefaults
import ca.renlerix.retail.loyalty.compose.widget.SearchBar
import ca.renlerix.retail.loyalty.card_transactions.widgets.NoTransactionsContent
import ca.renlerix.retail.loyalty.card_transactions.widgets.KeyboardHandler
import ca.renlerix.retail.loyalty.card_transactions.widgets.show
import components.ActionRow
import components.TextButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.RewardsMessage
import app.ui.color.ColorToken
import androidx.compose.material3.Text as ThemedText
import app.transactions.ui.TransactionGroups
import typography.BodyText
import app.ui.typography.Spacing

/*
* Grey row with a centered placeholder message.
*/
@Composable
fun GreyMessageRow(modifier: Modifier = Modifier) {
    // The row takes the full width and centres its single text, so the message sits mid-row on a
    // grey band.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorToken.GREY_3.color, RectangleShape)
            .padding(Spacing.SMALL_16.space),
        horizontalArrangement = Arrangement.Center
    ) {
        BodyText(
            text = stringResource(R.string.rewards_placeholder_no_transactions),
            textAlign = TextAlign.Center,
            color = ColorToken.GREY_85.color
        )
    }
}

/**
 * Card shown in place of the transactions while they are loading.
 *
 * @param actions Map of actions available to the card content.
 */
@Composable
fun ActionButtons(
    actions: Map<String, (Array<out Any?>) -> Unit>,
) {
    // Padding is applied on start, top and end only, so the card sits flush against whatever
    // follows it.
    CardWidgetWithDefaults(
        modifier = Modifier.padding(
            start = Spacing.SMALL_16.space,
            top = Spacing.SMALL_16.space,
            end = Spacing.SMALL_16.space
        )
    ) {
        // The whole actions map is passed through unchanged, so ActionButtonList decides which
        // keys it uses.
        ActionButtonList(actions)
    }
}

/**
 * Pull to refresh header.
 *
 * @param refreshing holds true when refresh is active
 * @param pullRefreshState state of the ui
 */
@Composable
fun PullRefreshIndicator(
    refreshing: State<Boolean?>,
    pullRefreshState: PullRefreshState
) {
    // Delegates to the material pull-refresh indicator, with a null refreshing value treated as
    // not refreshing.
    androidx.compose.material.pullrefresh.PullRefreshIndicator(
        refreshing = refreshing.value ?: false,
        state = pullRefreshState
    )
}

/**
 * Displays the Reward Card.
 *
 * @param viewModel The ViewModel providing data.
 * @param actions The actions to handle button clicks.
 * @param onBoundsAvailable Callback to notify the bounds of the Reward Card.
 */
@Composable
fun RewardCardContent(
    viewModel: CardTransactionsViewModel,
    title: LiveData<String>,
    subtitle: LiveData<String>,
    account: LiveData<Account>,
    actions: Map<String, (Array<out Any?>) -> Unit>,
    onBoundsAvailable: (Rect) -> Unit,
) {
    // The account is observed here to pull out the subscription fields, while the LiveData itself
    // is also forwarded so the details can observe it too.
    val accountState = account.observeAsState()
    // Null whenever the account has not arrived yet or has no loyalty card, and the details
    // receive that null as is.
    val accountStatus = accountState.value?.loyaltyCard?.tsSubscriptionStatus
    val tsSubscriptionVersion = accountState.value?.loyaltyCard?.tsSubscriptionVersion
    // Both colours are transparent, so this card contributes only its shape and the TINY_4 value,
    // not a visible fill.
    CardWidget(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        Color.Transparent,
        Color.Transparent,
        Spacing.TINY_4.space
    ) {
        // The bounds callback from RewardsScreenContent is forwarded here, which is how the card's
        // position reaches RewardScreen.
        RewardCardDetails(
            viewModel,
            title,
            subtitle,
            account,
            actions,
            onBoundsAvailable,
            accountStatus,
            tsSubscriptionVersion
        )
    }
}

/**
 * Header row with empty leading and trailing slots, a fixed subtitle resource and the account
 * actions as its content.
 */
@Composable
fun LoyaltyCardHeader(
    title: String,
    account: Account,
    actions: Map<String, (Array<out Any?>) -> Unit>
) {
    ActionRow(
        modifier = Modifier.fillMaxWidth(),
        title = title,
        subtitle = stringResource(R.string.more_modal_content_description_label),
        verticalAlignment = Alignment.CenterVertically,
        leadingContent = {},
        trailingContent = {},
        content = {
            AccountActions(account, actions)
        }
    )
}

/**
 * Title row for the transaction list; the default resource is used while loading or when there is
 * nothing to list, and RewardTransactionsSection passes a different id once transactions or a
 * query exist.
 */
@Composable
fun RecentTransactionsTitle(
    @StringRes recentTransactionTitleRes: Int =
        R.string.rewards_my_recent_transaction_label
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SMALL_16.space)
    ) {
        // The test tag gives UI tests a stable handle on this title whichever resource it shows.
        ThemedText(
            text = stringResource(recentTransactionTitleRes),
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .testTag("Rewards:recentTransactionTitle")
                .fillMaxWidth(),
            color = ColorToken.SITBO_CONTENT_COLOR.color
        )
    }
}

/**
 * Passed as trailing content to TransactionGroups, so it is drawn only in the branch that lists
 * transactions.
 */
@Composable
fun RewardsBody(viewModel: CardTransactionsViewModel, actions: Map<String, (Array<out Any?>) -> Unit>) {
    GreyMessageRow()
    MessageBanner(viewModel.showPoints, actions)
}

// The message shown depends on the showPoints flag
@Composable
fun MessageBanner(showPoints: LiveData<Boolean>, actions: Map<String, (Array<out Any?>) -> Unit>) {
    // Null until the LiveData has a value, and null is handled the same as false below.
    val showPointsValue by showPoints.observeAsState()
    // Example: showPoints true picks the tsc promotion text, while false or not yet loaded picks
    // the pink card promotion text.
    val messageRes = when (showPointsValue) {
        true -> R.string.rewards_placeholder_tsc_promotion
        false, null -> R.string.rewards_placeholder_pink_card_promotion
    }
    // The click lambda ignores its argument array and builds a new ViewMoreClickHandler on each
    // click, invoking it with Unit.
    ViewMoreTransactionsButton(
        messageRes,
        onViewMoreTransactionClicked = { args ->
            ViewMoreClickHandler(showPoints, actions as Map<String, (Array<Any>) -> Unit>)(Unit)
        }
    )
}

// Shows a placeholder while loading or when there are no transactions, otherwise the search bar
// followed by the grouped transactions.
@Composable
fun RewardTransactionsSection(
    viewModel: CardTransactionsViewModel,
    actions: Map<String, (Array<out Any?>) -> Unit>,
    hasNoTransactionsState: MutableState<Boolean>,
) {
    // The emptyMap initial value keeps the value non-null, so isEmpty below is valid before the
    // first emission.
    val groupedTransactions = viewModel.groupedTransactionsLiveData.observeAsState(emptyMap())
    val isLoading = viewModel.isLoading.observeAsState()
    val searchQuery = viewModel.searchQuery.observeAsState()
    val isSearchActive = viewModel.isSearchActive.observeAsState()

    // Only an explicit true counts as loading; a null isLoading falls through to the content
    // branches.
    if (isLoading.value == true) {
        RecentTransactionsTitle()
        ActionButtons(actions)
        return
    }

    // Both flags are read after loading ends; an empty map with a query means the search matched
    // nothing, not that the account has no history.
    val hasNoTransactions = groupedTransactions.value.isEmpty()
    val hasSearchQuery = !searchQuery.value.isNullOrEmpty()
    // Example: no groups and a null or empty query gives the title, the action card and the
    // promotion banner, with no search bar.
    if (hasNoTransactions && !hasSearchQuery) {
        RecentTransactionsTitle()
        ActionButtons(actions)
        MessageBanner(viewModel.showPoints, actions)
        return
    }

    // From here on the search bar is shown, so a query that empties the list still leaves the bar
    // available to clear it.
    RecentTransactionsTitle(2132019871)
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    val searchHint = stringResource(2132019104)
    // The shared focus state is passed as isFocused, letting the bar, the list click and the
    // keyboard handler all change the same value.
    SearchBar(
        hint = searchHint,
        isFocused = hasNoTransactionsState,
        isActive = isSearchActive,
        query = searchQuery.value,
        onQueryChange = { query ->
            viewModel.filterTransactions(query)
        },
        onClear = {
            viewModel.clearSearch()
        },
        onActiveChange = { active ->
            viewModel.setSearchActive(active)
        }
    )
    Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))

    // Reached only with a query, since the empty-without-query case returned earlier.
    if (hasSearchQuery && hasNoTransactions) {
        Box(
            modifier = Modifier.padding(Spacing.SMALL_16.space)
        ) {
            NoTransactionsContent()
        }
        return
    }

    // Tapping the groups clears search focus by setting the shared state to false.
    TransactionGroups(
        modifier = Modifier.clickable { hasNoTransactionsState.value = false },
        groups = groupedTransactions.value,
        onTransactionItemClicked = { transaction ->
            TransactionClickDispatcher(actions as Map<String, (Array<Any>) -> Unit>)(transaction)
        }
    ) {
        RewardsBody(viewModel, actions)
    }
}

@Composable
fun PulsingToggle(onToggleChanged: (Rect) -> Unit) {
    // Held in remembered state and rewritten on every animation frame from the current alpha.
    val isChecked = remember { mutableStateOf(false) }
    val infiniteTransition = rememberInfiniteTransition()
    // Linear 0 to 1 over 1000 ms, then reversed, so one full cycle lasts 2000 ms.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Example: alpha passes 0.5 at 500 ms rising and again at 1500 ms falling, so the label is
    // checked for 1000 ms and unchecked for 1000 ms per cycle.
    isChecked.value = alpha > 0.5f

    ToggleContent(onToggleChanged, isChecked.value)
}

@Composable
fun ToggleContent(onToggleChanged: (Rect) -> Unit, isChecked: Boolean) {
    // boundsInRoot is reported on every placement, so the callback can fire many times, not only
    // once.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorToken.WHITE.color, RectangleShape)
            .onGloballyPositioned { coordinates ->
                onToggleChanged(coordinates.boundsInRoot())
            }
    ) {
        // Uses the same title resource id as MoneyToggleButton, so both toggle variants share one
        // title.
        ActionRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.SMALL_16.space),
            title = stringResource(2132019091),
            leadingContent = {},
            content = {
                ToggleLabel(isChecked)
            }
        )
    }
}

@Composable
fun MoneyToggleButton(viewModel: CardTransactionsViewModel) {
    // The State object itself, not its value, goes to MoneyToggleLabel so the label reads the
    // latest message on recomposition.
    val showTransactions = viewModel.messageLiveData.observeAsState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorToken.WHITE.color, RectangleShape)
    ) {
        ActionRow(
            modifier = Modifier
                .testTag("Rewards:CtMoneyToggleBtnContent")
                .fillMaxWidth()
                .padding(horizontal = Spacing.SMALL_16.space),
            title = stringResource(2132019091),
            leadingContent = {},
            content = {
                MoneyToggleLabel(showTransactions, viewModel)
            }
        )
    }
}

@Composable
fun PerformScrollIfRequired(
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    shouldScrollBackToTop: State<Boolean>,
    shouldScrollToRecentTransactions: State<Boolean>,
) {
    // The back-to-top LaunchedEffect, keyed on Unit, runs once for each time its branch enters
    // composition. While the flag stays true nothing repeats; it must turn false and then true
    // again to scroll again.
    if (shouldScrollBackToTop.value) {
        // Keyed on Unit, so recompositions that keep this branch present do not restart the
        // scroll.
        LaunchedEffect(Unit) {
            // Launched into the screen's scope rather than the effect's, so the scroll is not
            // cancelled when the flag turns false and the effect leaves composition.
            coroutineScope.launch {
                listState.scrollToItem(0)
            }
        }
    }

    if (shouldScrollToRecentTransactions.value) {
        // Keyed on canScrollForward, so transactions that arrive while the flag is set are
        // scrolled to as well.
        LaunchedEffect(listState.canScrollForward) {
            coroutineScope.launch {
                // Uses the item count from the latest layout; with the card and the section items
                // this list reports 2.
                listState.scrollToItem(listState.layoutInfo.totalItemsCount)
            }
        }
    }
}

/**
 *
 * @param viewModel The ViewModel providing data.
 * @param actions The actions to handle button clicks.
 * @param onBoundsAvailable Called when the bounds of the Reward's Card is available
 */
@Composable
fun RewardsScreenContent(
    paddingValues: PaddingValues,
    viewModel: CardTransactionsViewModel,
    actions: Map<String, (Array<out Any?>) -> Unit>,
    onBoundsAvailable: (Rect) -> Unit,
) {
    // List state and scope are remembered here so PerformScrollIfRequired can drive the same list.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Despite the names, showHeader triggers scrolling back to the top and rewardsSectionHeader
    // triggers scrolling to the recent transactions.
    val showHeader = viewModel.showLoyaltyInfo.observeAsState(false)
    val rewardsSectionHeader = viewModel.showRewards.observeAsState(false)
    val isLoading = viewModel.isRefreshing.observeAsState()
    // Single focus flag shared with the search bar, the list click handler and the keyboard
    // handler.
    val isSearchFocused = remember { mutableStateOf(false) }
    // A refresh calls the action stored under the pull-to-refresh key with an empty argument
    // array; if the map has no such key the gesture does nothing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading.value ?: false,
        onRefresh = { actions["reward_pull_to_refresh_performed"]?.invoke(emptyArray()) }
    )
    // On leaving composition the points text is reset to "-", so a later visit does not show stale
    // points before fresh data arrives.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.pointsText.value = "-"
        }
    }

    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopCenter
    ) {
        // Clicking anywhere in the list drops search focus.
        LazyColumn(
            modifier = Modifier
                .background(ColorToken.GREY_3.color, RectangleShape)
                .clickable { isSearchFocused.value = false },
            state = listState
        ) {
            item {
                RewardCardContent(
                    viewModel = viewModel,
                    title = viewModel.pointsText,
                    subtitle = viewModel.maskedCardNumber,
                    account = viewModel.accountLiveData,
                    actions = actions,
                    onBoundsAvailable = onBoundsAvailable
                )
            }
            item {
                RewardTransactionsSection(viewModel, actions, isSearchFocused)
            }
        }

        // Drawn after the list inside the same Box, so it sits on top, aligned to the top centre.
        PullRefreshIndicator(isLoading, pullRefreshState)
    }

    // Called after the Box so it observes the same list state that the LazyColumn uses.
    PerformScrollIfRequired(listState, coroutineScope, showHeader, rewardsSectionHeader)

    // Keyboard events from KeyboardHandler also clear search focus.
    KeyboardHandler {
        isSearchFocused.value = false
    }
}

@Composable
fun SpotlightOverlay(
    viewModel: CardTransactionsViewModel,
    title: LiveData<String>,
    subtitle: LiveData<String>,
    account: LiveData<Account>,
    actions: Map<String, (Array<out Any?>) -> Unit>,
    onBoundsAvailable: (Rect) -> Unit
) {
    // The State objects, not their values, are passed on, so SpotlightCardContent reads current
    // values when it recomposes.
    val titleState = title.observeAsState()
    val subtitleState = subtitle.observeAsState()
    val accountState = account.observeAsState()
    // A missing showPoints value is treated as false.
    val showPoints = viewModel.showPoints.observeAsState().value ?: false
    CardWidgetWithDefaults(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.SMALL_16.space),
        borderColorStart = ColorToken.RED.color,
        borderColorEnd = ColorToken.WHITE.color,
        shape = BorderStroke(Spacing.TINY_1.space, ColorToken.RED.color),
        content = {
            SpotlightCardContent(
                viewModel,
                onBoundsAvailable,
                titleState,
                subtitleState,
                accountState,
                actions,
                showPoints
            )
        }
    )
}

@Composable
fun RewardScreen(
    viewModel: CardTransactionsViewModel,
    action: Map<String, (Array<out Any?>) -> Unit>,
    onBoundsAvailable: (Rect, Float) -> Unit
) {
    // Written by onGloballyPositioned below and read when the bounds are reported, so it holds the
    // offset from the latest layout.
    var contentOffsetY by remember { mutableStateOf(0f) }
    var spotlightRect by remember { mutableStateOf<Rect?>(null) }
    var hasInvoked by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts whenever spotlightRect changes, and repeatOnLifecycle reruns the block each time
    // the screen reaches RESUMED.
    LaunchedEffect(spotlightRect) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // hasInvoked gates both restarts and resumes, so onBoundsAvailable fires at most once
            // per remembered state.
            if (!hasInvoked) {
                val rect = spotlightRect
                if (rect != null) {
                    // Reported only once, later bound changes are ignored
                    onBoundsAvailable(rect, contentOffsetY)
                    hasInvoked = true
                }
            }
        }
    }
    // The Box measures the screen's y position in the root so the card bounds can be paired with
    // that offset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                contentOffsetY = coordinates.positionInRoot().y
            }
    ) {
        Scaffold(
            topBar = {
                EmptyPlaceholder(action)
            },
            content = { scaffoldPadding ->
                RewardsScreenContent(
                    paddingValues = scaffoldPadding,
                    viewModel = viewModel,
                    actions = action,
                    onBoundsAvailable = {
                        spotlightRect = it
                    })
            }
        )
    }

    // Null before the first emission, and null also differs from NONE, so the dialog is shown then
    // with empty title and body.
    val message by viewModel.message.observeAsState()
    if (message != RewardsMessage.NONE) {
        // Title and body are looked up only when their resource ids are present; a missing one
        // becomes an empty string.
        val title = message?.title?.let { stringResource(it) } ?: ""
        val text = message?.message?.let { stringResource(it) } ?: ""
        // Closing the dialog triggers a transaction load with -1; the dialog stays while message
        // is not NONE.
        show(
            title = title,
            body = text,
            buttonText = stringResource(R.string.rewards_placeholder_no_transactions_bttn),
            onClose = { viewModel.loadTransactions(-1) })
    }
}

// Intentionally renders nothing.
@Composable
fun EmptyPlaceholder(actions: Map<String, (Array<out Any?>) -> Unit>) {
}

/**
 * Displays a "View More Transactions" button.
 *
 * @param textResId The main text to display in the TextButton.
 * @param onViewMoreTransactionClicked Callback function to be executed when the TextButton is clicked.
 */
@Composable
fun ViewMoreTransactionsButton(
    @StringRes textResId: Int,
    onViewMoreTransactionClicked: (Array<out Any?>) -> Unit
) {
    // White container with a red outline border and rounded corners from TINY_10.
    val colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
    val text = stringResource(textResId)
    val shape = RoundedCornerShape(Spacing.TINY_10.space)
    val border = BorderStroke(Spacing.TINY_1.space, Color.Red)
    TextButton(
        modifier = Modifier
            .padding(Spacing.SMALL_16.space)
            .testTag("Rewards:viewMoreTransaction"),
        border = border,
        colors = colors,
        text = text,
        icon = {},
        shape = shape,
        onClick = { onViewMoreTransactionClicked(emptyArray()) }
    )
}

/**
 * Shows the pulsing toggle while redemption is locked, otherwise the money toggle.
 *
 * @param viewModel The ViewModel providing the state for the toggle.
 * @param onClick Receives the bounds of the pulsing toggle once it is laid out.
 */
@Composable
fun ToggleSection(
    viewModel: CardTransactionsViewModel,
    onClick: (Rect) -> Unit
) {
    // Starts as false until the LiveData emits, so the money toggle is shown first.
    val isRedemptionLocked by viewModel.isInitializedLiveData.observeAsState(false)

    // While the flag is true the pulsing variant is drawn and reports its bounds through onClick;
    // otherwise the money toggle is shown and onClick is never called.
    if (isRedemptionLocked) {
        PulsingToggle(onToggleChanged = onClick)
    } else {
        MoneyToggleButton(viewModel = viewModel)
    }
}
