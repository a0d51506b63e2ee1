/*
 * Turns a customer-offers response into the view model's offer list: the raw offers are mapped to
 * Offer objects, filtered by activation status, capped at 100, cached in offers and then published
 * through offersLiveData. A failure only raises the error flag and leaves loadingLiveData
 * unchanged.
 */
package app.offers2;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.offers.model.CustomerOffersResponse;
import app.prefs.LoginType;

import ca.renlerix.retail.cttoffers.core.model.Offer;

import java.util.List;
import java.util.stream.Collectors;

import offers.OfferDates;

public final class OffersLoadCallback implements ResultCallback<CustomerOffersResponse> {

    public final OffersViewModel viewModel;

    /**
     * Cached loaded offers
     */
    public List<Offer> offers = null;

    public OffersLoadCallback(@NonNull OffersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
        viewModel.errorLiveData.setValue(true);
    }

    @Override
    public void onSuccess(CustomerOffersResponse response) {
        // The login method is compared ignoring case, and anything other than the TRIANGLE_LOGIN
        // name takes the first branch; both branches keep only offers whose activation-required
        // status is YES.
        if (!viewModel
                .preferences
                .getLandingLoginMethod()
                .equalsIgnoreCase(LoginType.TRIANGLE_LOGIN.name())) {
            // limit keeps the first 100 matches in mapped order, so 150 matching offers yield a
            // list of 100.
            offers =
                    OfferDates.mapToOffers(response.offers).stream()
                            .filter(new SelectedOfferPredicate())
                            .limit(100L)
                            .collect(Collectors.toList());
        } else {
            offers =
                    OfferDates.mapToOffers(response.offers).stream()
                            .filter(new EligibleOfferPredicate())
                            .limit(100L)
                            .collect(Collectors.toList());
        }
        viewModel.offersLiveData.setValue(offers);
    }
}
