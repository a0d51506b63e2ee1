package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.retail.loyalty.offers.v3.offers.subscribeToNavigation as subscribeToOffersNavigation
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.SwapRegisterAction
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.RefreshWeeklyOffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.WeeklyOfferClickHandler
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.WeeklyOffersOpenAction
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.WeeklyOffersSearchAction
import android.content.Intent
import banner.BannerResources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.filter.models.AppliedFilterModel
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import app.navigation.IntentFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.base.BaseNavFragment
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.offers.swap.DispatchTileAndRun
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ErrorType
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OfferDialogWidget
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.OfferResult
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.OfferErrorDialogContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.AddGenericErrorSnackBar
import androidx.compose.material.SnackbarHostState
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.HowToSwapBottomSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapBottomSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapCompletedBottomSheet
import offers.ui.state.PageLoadState

internal open class OffersFragment : BaseNavFragment<OffersViewModel>(OffersViewModel::class.java) {

    @Inject
    lateinit var intentFactory : IntentFactory

    @Inject
    lateinit var offerDataProvider: OffersScreen

    internal var contentCardHandler: ContentCardManager? = null

    private val navArgs: OffersFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent arguments leave any deep link already on the ViewModel unchanged.
        navArgs.offerDeeplinkArguments?.let { deeplink ->
            viewModel.deepLink = deeplink
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        // Launched in the fragment's lifecycle scope, not the view's. Every navigation event is handled by
        // NavigationSubscription.kt's subscribeToNavigation(), which the private member of the same name shadows.
        lifecycleScope.launch {
            subscribeToOffersNavigation()
        }

        lifecycleScope.launch {
            subscribeToContentCards()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                OffersScreenContent()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler stays null when the content provider was never injected, so there is nothing
        // to release.
        contentCardHandler?.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter screen posts the applied filters of a tab under "filter"; weekly offers then reload.
        // Observing with viewLifecycleOwner drops the observer with the view.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<AppliedFilterModel>("filter")
            ?.observe(viewLifecycleOwner) {
                viewModel.setEvent(OffersAction.SetFilters(it.screenType, it.offersFilterSet))
                viewModel.setEvent(
                    OffersAction.LoadWeeklyOffers
                )
            }
        // The detail screen reports a screen name under the deep-link extras key. A missing string
        // or an unknown name leaves the tab unchanged.
        setFragmentResultListener("offer_detail_result") { key, bundle: Bundle ->
            bundle.getString(NavController.KEY_DEEP_LINK_EXTRAS)?.let { screenName ->
                ScreenType.findByNameOrNull(screenName)?.let {
                    viewModel.setEvent(OffersAction.OnActiveTabChanged(it))
                }
            }
            // The detail screen's result: an activation, a get or a swap of the offer.
            OfferDetailResultListener(this)(key, bundle)
        }
    }

    open fun onNavigationEffect(navigationEffect: OffersEvent.OpenOffersDetailInfo) {
        navController.navigate(
            OffersFragmentDirections.actionOffersToOfferDetailsFragment(
                navigationEffect.screenType,
                navigationEffect.offerTile
            )
        )
    }

    private suspend fun subscribeToNavigation() {
        viewModel.getEffects().collect { effect ->
            (effect as? OffersEvent.OpenOffersDetailInfo)?.let {
                onNavigationEffect(it)
            }
        }
    }

    @Composable
    private fun OffersScreenContent() {
        // Collection pauses below STARTED, so the UI does not read state while it is hidden.
        val offerState by viewModel.getState().collectAsStateWithLifecycle()

        val imageCard by viewModel.primaryCardFlow.collectAsStateWithLifecycle()
        val quickCard by viewModel.secondaryCardFlow.collectAsStateWithLifecycle()

        // isTabChanged maps true to Weekly and false to Swap; opening details first clears any
        // pending deep link.
        OffersScreenLayout(
            state = offerState,
            openDetails = {
                viewModel.deepLink = null
                viewModel.setNavigation {
                    OffersEvent.OpenOffersDetailInfo(offerState.activeTabId, it)
                }
            },
            isTabChanged = {
                viewModel.setEvent(
                    OffersAction.OnActiveTabChanged(
                        if (it) ScreenType.WeeklyOffers else ScreenType.ValleNex
                    )
                )
                // The swap tab shows how swapping works until the member continues past it.
                if (!it) viewModel.setEvent(OffersAction.ShouldShowHowToSwap)
            },
            onWeeklyOfferRefresh = {
                viewModel.setEvent(
                    if (it) OffersAction.LoadWeeklyOffers else OffersAction.PullToRefreshOnWeeklyOffers
                )
            },
            onSwapOfferRefresh = {
                viewModel.setEvent(
                    if (it) OffersAction.LoadValleNex else OffersAction.PullToRefreshOnValleNex
                )
            },
            secondaryCard = quickCard,
            bannerImageCard = imageCard,
            onCardClicked = { card -> viewModel.setNavigation { OffersEvent.BrazeBannerClicked(card, card == imageCard) } },
            openFilters = { viewModel.setNavigation { OffersEvent.OpenFiltersScreen(offerState.activeTabId, it) } },
            chooseForSwap = { viewModel.setEvent(OffersAction.ChooseOfferForSwap(it)) },
            cancelSwap = { viewModel.setEvent(OffersAction.SwapCancelled) },
            howToSwap = { SwapRegisterAction(viewModel).invoke() },
            activateAll = RefreshWeeklyOffersAction(viewModel),
            searchWeekly = WeeklyOfferClickHandler(viewModel),
            submitWeeklySearch = WeeklyOffersSearchAction(viewModel),
            clearWeeklySearch = WeeklyOffersOpenAction(viewModel),
            callPhone = { viewModel.setNavigation { OffersEvent.OnGenericErrorNumberClicked(it) } },
        )
        SwapSheets()
    }

    /**
     * The swap's sheets: choosing an offer to give up asks for confirmation (Swap sends both offers, Cancel keeps the
     * swap going); a completed swap shows its sheet, whose Done ends the swap. "How it works" shows how to swap, and a
     * refused swap or sign-in its dialog.
     */
    @Composable
    private fun SwapSheets() {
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
            ErrorType.GenericError -> AddGenericErrorSnackBar(remember { SnackbarHostState() })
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
        // Done ends the swap (the weekly reload clears it), which closes the sheet. A banner with a shop page adds
        // its shop button (ShopNowClicked), as OffersScreen does.
        LaunchedEffect(swap == null) { if (swap == null) completed.value = false }
        if (completed.value && swap != null) {
            val banner = swap.swapCandidate.displayBanner
            SwapCompletedBottomSheet(viewModel, banner, BannerResources.resIdFor(banner) != 0) { completed.value = false }
        }
    }


    /** Shop now on an offer: opens the shop page of its banner; a banner with no shop page opens nothing. */
    internal fun handleBanner(banner: String) {
        BannerResources.resIdFor(banner).takeIf { it != 0 }?.apply {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(this))))
        }
    }

    private fun subscribeToContentCards() {

        // Without the injected provider no cards load.
        if (!this::offerDataProvider.isInitialized) return

        // The handler picks the two banner cards by the provider's labels and sets them on the view model.
        contentCardHandler = ContentCardManager(requireContext(), OffersContentCardsHandler(this), BannerType.ImageBanner)
    }

    companion object {
        /**
         * Returns the first IMAGE card whose extra under key equals value. The result is null for
         * an empty list, for no match, or when that card is not an ImageOnlyCard.
         */
        @JvmStatic
        fun findImageCard(
            offersFragment: OffersFragment,
            key: String,
            value: String,
            cards: List<Card>,
        ): ImageOnlyCard? {
           return cards.filter {
                it.extras[key] == value &&
                        it.cardType == CardType.IMAGE
            }.firstOrNull() as? ImageOnlyCard
        }
    }

}
