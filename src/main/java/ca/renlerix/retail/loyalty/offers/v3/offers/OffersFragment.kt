package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.retail.loyalty.offers.v3.offers.subscribeToNavigation as subscribeToOffersNavigation
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersScreenContent as OffersScreenContentHost
import android.content.Intent
import banner.BannerResources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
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
        // The screen the offers UI draws (OffersContent: title bar, tabs, the active tab's offers, and the sheets,
        // dialogs and snackbar of the view model's effects), fed from this fragment by OffersScreenContent.
        OffersScreenContentHost(this).invoke(currentComposer, 0)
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
