package ca.renlerix.retail.ctt.v3.offers

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.offers.swap.DispatchTileAndRun
import androidx.navigation.fragment.navArgs
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ErrorType
import ca.renlerix.retail.loyalty.offers.v3.offers.DismissFilterSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.EffectCollector
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersActionClick
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OfferDialogWidget
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OfferResult
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.OfferErrorDialogContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.HowToSwapBottomSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapBottomSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapCompletedBottomSheet
import offers.ui.state.PageLoadState
import offers.ui.state.OffersScreenState
import offers2.OffersFragmentArgs
import offers2.OpenOfferDetailsAction

internal class CttOffersFragment : OffersFragment() {

    private val argsLazy = navArgs<OffersFragmentArgs>()

    /**
     * Holds the activity's soft input mode from before this view existed, so onDestroyView can put
     * it back.
     */
    private var softInputMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val offerTileToCheck = argsLazy.value.swapOfferInProgress
        // This is dispatched from onCreate, so it runs again whenever the fragment is recreated
        // with the same arguments.
        if (offerTileToCheck != null) {
            // we prepare by directly selecting weekly offers fragment here
            viewModel.setEvent(OffersAction.OnActiveTabChanged(ScreenType.ValleNex))
            // and invoke GetOfferForSwap
            viewModel.setEvent(
                OffersAction.GetOfferForSwap(
                    offerTileToCheck
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.setSoftInputMode(softInputMode)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // Captured before the override. Otherwise ADJUST_PAN would stay on the shared activity
        // window after this screen is gone.
        softInputMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onNavigationEffect(navigationEffect: OffersEvent.OpenOffersDetailInfo) {
        // offer details are not opened while the loaded offers are still in progress
        viewModel.getState().value
            .weeklyOffersPageLoadState
            .let {
                // Only a successful load that is still in progress blocks navigation. Loading and
                // error states fall through and open the details.
                if (it is OffersScreenState.Success && it.offersState.shouldShowLoader) {
                    return
                } else {
                    navController.navigate(
                        OpenOfferDetailsAction(
                            navigationEffect.screenType,
                            navigationEffect.offerTile
                        )
                    )
                }
            }
    }

    /**
     * The swap's sheets: choosing an offer to give up asks for confirmation (Swap sends both offers, Cancel keeps the
     * swap going); a completed swap shows its sheet, whose Done ends the swap. "How it works" shows how to swap, and a
     * refused swap or sign-in its dialog.
     */
    @Composable
    override fun SwapSheets() {
        val selecting = remember { mutableStateOf(false) }
        val completed = remember { mutableStateOf(false) }
        val howToSwap = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<ErrorType?>(null) }
        LaunchedEffect(Unit) { viewModel.effects.collect(EffectCollector(error, howToSwap, selecting, completed)) }
        if (howToSwap.value) HowToSwapBottomSheet(onClose = { DismissFilterSheet(viewModel, howToSwap).invoke() })
        // The error dialogs; closing one clears the error, so the next one shows again.
        when (error.value) {
            ErrorType.UnauthorizedError -> OfferErrorDialogContent {
                error.value = null
                viewModel.setNavigation { OffersEvent.OnUnauthorizedDialogClicked }
            }
            ErrorType.SwapInProgressOfferUsedError -> OfferDialogWidget.showDialog(OfferResult.OfferNotAvailable) {
                error.value = null
                OffersActionClick(viewModel).invoke()
            }
            ErrorType.SwapInProgressOfferAlreadyExistError ->
                OfferDialogWidget.showDialog(OfferResult.OfferAlreadyExist) { error.value = null }
            else -> Unit
        }
        val swap = viewModel.getState().collectAsState().value.swapInProgressPageState
        val target = (swap?.swapInProgressPageLoadState as? PageLoadState.Success)?.swapInProgressState?.targetOffer
        if (selecting.value && swap != null && target != null) {
            SwapBottomSheet(
                swapCandidate = swap.swapCandidate,
                targetOffer = target,
                doAfterHiding = { selecting.value = false },
                onPrimaryClick = { DispatchTileAndRun(viewModel, target, swap.swapCandidate) { selecting.value = false }.invoke() },
                onSecondaryClick = { viewModel.setEvent(OffersAction.DeclineOfferForSwap) },
            )
        }
        // Done ends the swap (the weekly reload clears it), which closes the sheet.
        LaunchedEffect(swap == null) { if (swap == null) completed.value = false }
        if (completed.value && swap != null) {
            SwapCompletedBottomSheet(viewModel, swap?.swapCandidate?.title, false) { completed.value = false }
        }
    }
}
