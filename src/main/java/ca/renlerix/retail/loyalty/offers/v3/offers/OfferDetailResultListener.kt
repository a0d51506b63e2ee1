package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Build
import android.os.Bundle
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment

/**
 * This class is responsible for receiving the result of the offer detail fragment and updating the viewModel state accordingly.
 */
class OfferDetailResultListener(private val fragment: OffersFragment) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        // Android 13 (TIRAMISU) and later use the typed getter; older versions fall back to the
        // deprecated untyped getParcelable with the "offer_detail_result_data" key.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getOfferDetailResult()
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<OfferDetailFragment.Companion.OfferDetailResult>("offer_detail_result_data")
        }

        // A missing or unreadable result is ignored, and no event is dispatched.
        result?.let {
            val action = it.actionType
            val offer = it.offer

            val viewModel = fragment.viewModel
            when (action) {
                OfferDetailFragment.Companion.OfferActionType.OfferActivated ->
                    viewModel.dispatch(OffersEvent.ActivateOfferOnOfferDetails(ActivatedOffer(offer.code, true)))

                OfferDetailFragment.Companion.OfferActionType.SwapOfferClicked ->
                    viewModel.dispatch(OffersEvent.ChooseOfferForSwap(offer))

                OfferDetailFragment.Companion.OfferActionType.GetOfferClicked ->
                    viewModel.dispatch(OffersEvent.GetOfferForSwap(offer))
            }
        }
    }
}
