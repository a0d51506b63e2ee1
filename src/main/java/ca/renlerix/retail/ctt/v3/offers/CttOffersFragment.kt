/*
 * Extends the offers screen with three behaviours. On creation, if navigation passed a swap offer
 * in progress, it sends the view model a tab change and then a swap request, in that order. While
 * its view exists, the activity window uses adjust-pan for the soft keyboard: onViewCreated saves
 * the previous mode and onDestroyView restores it. Requests to open offer details are ignored
 * while the weekly offers page is in a success state but still showing its loader.
 */
package ca.renlerix.retail.ctt.v3.offers

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment
import offers.ui.state.OffersScreenState
import offers2.OffersFragmentArgs
import offers2.OpenOfferDetailsAction

internal class CttOffersFragment : OffersFragment() {

    private val argsLazy = navArgs<OffersFragmentArgs>()

    /**
     * The window's soft input mode from before this view appeared; it stays 0 until onViewCreated
     * runs.
     */
    private var softInputMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val offerTileToCheck = argsLazy.value.swapOfferInProgress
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
        // Restores the mode saved in onViewCreated, because the window belongs to the activity and
        // outlives this view.
        requireActivity().window.setSoftInputMode(softInputMode)

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // Read before the change below, so the original mode, not adjust-pan, is the one restored
        // later.
        softInputMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onNavigationEffect(navigationEffect: OffersEvent.OpenOffersDetailInfo) {
        // offer details are not opened while the loaded offers are still in progress
        viewModel.getState().value
            .weeklyOffersPageLoadState
            .let {
                // Only a Success state whose offers state shows a loader blocks navigation; any
                // other state, including a non-Success state, still opens the details.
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
}
