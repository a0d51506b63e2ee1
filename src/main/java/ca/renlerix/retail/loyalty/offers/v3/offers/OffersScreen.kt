/*
 * Builds the offers screen from a shared UiState. OffersScreen starts one collection of the
 * effects flow into an EffectCollector, which fills remembered error and dialog states that the
 * same function reads to compose an error view or one of three swap bottom sheets. OffersContent
 * and AnimatedHeader collect the page state and pass it into the scaffold and a tab crossfade.
 * ShowError maps each ErrorType to a dialog, a snack bar or nothing.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.compose.animation.Crossfade
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import androidx.compose.runtime.currentComposer
import banner.BannerResources as OfferBanner
import androidx.navigation.NavController
import app.offer.GrayscaleFilter
import offers.ui.state.PageLoadState
import app.offers.swap.DispatchTileAndRun
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapBottomSheet

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ErrorType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OfferDialogWidget
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OfferResult
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.AddGenericErrorSnackBar
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.OfferErrorDialogContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.HowToSwapBottomSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapCompletedBottomSheet

import com.braze.models.cards.Card

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds two screen types, WeeklyOffers first and ValleNex second.
 */
val offerScreenTypes = listOf(
    ScreenType.WeeklyOffers,
    ScreenType.ValleNex
)

@Composable
fun OffersScreen(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    snackBarHostStte: SnackbarHostState,
) {

    // The effect collection is keyed to this composition's coroutine scope
    val coroutineScope = rememberCoroutineScope()

    // Null means no error is shown; once EffectCollector sets a type, ShowError is composed on
    // every recomposition while the value stays non-null.
    val errorEffect = remember { mutableStateOf<ErrorType?>(null) } // Error effect state

    // dialog handling states
    val showHowToSwapDialog = remember {
        // Each flag is remembered so it survives recomposition and starts false, so no sheet shows
        // until an effect arrives.
        mutableStateOf(false)
    }

    val showSwapSelectionDialog = remember {
        mutableStateOf(false)
    }

    val showSwapCompletedDialog = remember {
        mutableStateOf(false)
    }


    // Handle UI state effects
    LaunchedEffect(coroutineScope) {
        // The collect call suspends for as long as the flow emits; each emission goes through
        // EffectCollector.emit, whose state writes recompose the reads below.
        uiState.effects.collect(EffectCollector(
            errorEffect = errorEffect,
            showHowToSwapDialog = showHowToSwapDialog,
            showSwapSelectionDialog = showSwapSelectionDialog,
            showSwapCompletedDialog = showSwapCompletedDialog
        ))
    }

    // Display error based on effect type
    errorEffect.value?.let { type ->

        ShowError(
            type = type,
            uiState = uiState,
            snackBarHostState = snackBarHostStte
        )
    }

    // Show How To Swap Dialog
    if (showHowToSwapDialog.value) {
        // The close callback is given both the ui state and this flag.
        HowToSwapBottomSheet(
            onClose = DismissFilterSheet(uiState, showHowToSwapDialog)::invoke
        )
    }

    // This branch ends in a return, so while the selection sheet is shown the completed sheet
    // below is not composed in the same pass.
    if (showSwapSelectionDialog.value) {

        // A target offer exists only when the load state is a PageLoadState.Success; any other
        // state, or a null link, returns from OffersScreen and so also skips the completed sheet
        // below.
        val swapCandidate = uiState.getState().collectAsState().value.swapInProgressPageState?.swapInProgressPageLoadState
            ?.let { it as? PageLoadState.Success }
            ?.swapInProgressState
            ?.targetOffer ?: return  // Early exit if any part is null

        // Show Swap Candidate Selection Bottom Dialog
        val swapInProgressTile = uiState.getState().collectAsState().value.swapInProgressPageState?.swapCandidate ?: return
        // The local swapCandidate holds the target offer and swapInProgressTile holds the page
        // state's swapCandidate, so they go crosswise to the like-named parameters; the primary
        // click receives both plus a hider for the selection flag, while the secondary click only
        // dispatches DeclineOfferForSwap.
        SwapBottomSheet(
            swapCandidate = swapInProgressTile,
            targetOffer = swapCandidate,
            doAfterHiding = HideFilterSheet(showSwapSelectionDialog)::invoke,
            onPrimaryClick = DispatchTileAndRun(uiState, swapCandidate, swapInProgressTile, HideFilterSheet(showSwapSelectionDialog))::invoke,
            onSecondaryClick = { uiState.setEvent(OffersAction.DeclineOfferForSwap) }
        )
        // Returning here stops OffersScreen for this pass after the selection sheet is composed.
        return

    }

    if (showSwapCompletedDialog.value) {

        // Only the presence of the target offer is checked here; the value itself is not passed to
        // the completed sheet.
        val swapCandidate = uiState.getState().collectAsState().value.swapInProgressPageState?.swapInProgressPageLoadState
            ?.let { it as? PageLoadState.Success }
            ?.swapInProgressState
            ?.targetOffer
            ?: return  // Early exit if any part is null

        // Null when the page state, its swap candidate or that candidate's banner is null.
        val swappedOffer =
            uiState.getState().collectAsState().value.swapInProgressPageState?.swapCandidate?.displayBanner
        // A null banner becomes an empty string here, and that text is passed on as the icon URL.
        val iconUrl = swappedOffer?.toString().orEmpty()
        val grayscaleFilter = GrayscaleFilter
        // True whenever resIdFor maps the text to a nonzero id; the flag is passed on as
        // hasSecondaryAction.
        val isGrayscale = OfferBanner.resIdFor(iconUrl) != 0

        // Show Swap Completed Dialog
        SwapCompletedBottomSheet(
            uiState = uiState,
            title = iconUrl,  // Pass the icon URL
            hasSecondaryAction = isGrayscale,
            onClose = HideFilterSheet(showSwapCompletedDialog)::invoke // Hide the sheet on action
        )

    }

}

/**
 * Lays out the offers page in a Scaffold whose top bar, snack bar host and body are built from the
 * given flows, screen and navigator.
 */
@Composable
fun OffersContent(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    refreshWeeklyOffers: StateFlow<Boolean>,
    refreshValleNex: StateFlow<Boolean>,
    topCard: StateFlow<Card?>,
    bottomCard: StateFlow<Card?>,
    offersScreen: OffersScreen,
    navigator: NavController
    ) {
    // The State object itself, not its value, is handed to the body, so the value is read inside
    // that slot.
    val uiStateData = uiState.getState().collectAsState()

    // The top bar is built from offersScreen and navigator, and the snack bar host from uiState.
    Scaffold(
        modifier = Modifier,
        topBar = { OffersContentLambda(offersScreen, navigator).invoke(currentComposer, 0) },
        snackbarHost = { SnackBarHostContent(uiState).invoke(it, currentComposer, 0) }, // Attach SnackBar
        content = { OffersScaffoldContent(
            uiState,
            refreshWeeklyOffers,
            refreshValleNex,
            topCard,
            bottomCard,
            uiStateData
        ).invoke(it, currentComposer, 0) }
    )
}

/**
 * Composes the view for one ErrorType; it is called from OffersScreen while errorEffect is
 * non-null.
 */
@Composable
fun ShowError(
    type: ErrorType,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    snackBarHostState: SnackbarHostState,
) {
    // Any type not matched below composes nothing.
    when (type) {
        ErrorType.UnauthorizedError -> {
            // Pressing OK runs OffersNavigateBackAction on the same ui state.
            OfferErrorDialogContent(
                onOkayClicked = OffersNavigateBackAction(uiState)::invoke
            )
        }
        ErrorType.GenericError -> {
            // Uses the host state passed down from OffersScreen.
            AddGenericErrorSnackBar(
                snackbarHostState = snackBarHostState
            )
        }
        ErrorType.SwapInProgressOfferUsedError -> {
            // Retry is routed to OffersActionClick on the ui state.
            OfferDialogWidget.showDialog( // swap candidate bottom sheet dialog
                dialogWidgetData = OfferResult.OfferNotAvailable,
                onRetry = OffersActionClick(uiState)::invoke
            )
        }
        ErrorType.SwapInProgressOfferAlreadyExistError -> {
            // No retry callback is passed, unlike the used-offer case above.
            OfferDialogWidget.showDialog( // swap candidate bottom sheet dialog
                dialogWidgetData = OfferResult.OfferAlreadyExist
            )
        }
        else -> Unit
    }
}


/**
 * Crossfades the tab content whenever the active tab id in the collected page state changes.
 */
@Composable
fun AnimatedHeader(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    refreshWeeklyOffers: StateFlow<Boolean>,
    refreshValleNex: StateFlow<Boolean>,
    topCard: StateFlow<Card?>,
    bottomCard: StateFlow<Card?>
) {
    // Collecting here recomposes the crossfade on each new page state.
    val uiStateData = uiState.getState().collectAsState()

    // The content lambda receives the target tab id plus the current state value; note
    // refreshValleNex is passed last, after the state value, not in this function's parameter
    // order.
    Crossfade(
        targetState = uiStateData.value.activeTabId,
        label = "",
        content = { OffersTabContent(
            uiState,
            refreshWeeklyOffers,
            topCard,
            bottomCard,
            uiStateData.value,
            refreshValleNex,
        ).invoke(it, currentComposer, 0) }
    )
}
