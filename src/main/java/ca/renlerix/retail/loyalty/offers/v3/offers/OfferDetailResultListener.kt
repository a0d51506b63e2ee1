/*
 * Turns the bundle returned by the offer detail screen into an action on the fragment's view model
 * by reading an OfferDetailResult and mapping its action type and offer tile to the matching
 * OffersAction.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Build
import android.os.Bundle
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment

/**
 * This class is responsible for receiving the result of the offer detail fragment and updating the viewModel state accordingly.
 */
internal class OfferDetailResultListener(private val fragment: OffersFragment) : (String, Bundle) -> Unit {

    /**
     * The key argument is not used, so only the bundle's content decides the outcome.
     */
    override fun invoke(key: String, bundle: Bundle) {
        // From API 33 the read goes through OfferDetailResultBundles. Older versions read the
        // parcelable stored under "offer_detail_result_data".
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OfferDetailResultBundles.getOfferDetailResult(bundle) as OfferDetailFragment.Companion.OfferDetailResult?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<OfferDetailFragment.Companion.OfferDetailResult>("offer_detail_result_data")
        }

        result?.let {
            val action = it.offerActionType
            val offer = it.offerTile

            val viewModel = fragment.viewModel
            // With no result nothing is sent. Activation passes only the offer code with a true
            // flag, while the swap and get actions pass the whole tile.
            when (action) {
                OfferDetailFragment.Companion.OfferActionType.OfferActivated ->
                    viewModel.setEvent(OffersAction.ActivateOfferOnOfferDetails(ActivatedOffer(offer.code, true)))

                OfferDetailFragment.Companion.OfferActionType.SwapOfferClicked ->
                    viewModel.setEvent(OffersAction.ChooseOfferForSwap(offer))

                OfferDetailFragment.Companion.OfferActionType.GetOfferClicked ->
                    viewModel.setEvent(OffersAction.GetOfferForSwap(offer))
            }
        }
    }
}
