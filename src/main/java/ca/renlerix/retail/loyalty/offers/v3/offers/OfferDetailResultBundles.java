/*
 * Reads the offer detail result parcelable from a bundle by key and class, giving null when the
 * key is absent.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import android.os.Bundle;

import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment;

public final class OfferDetailResultBundles {

    public static Object getOfferDetailResult(Bundle bundle) {
        return bundle.getParcelable("offer_detail_result_data", OfferDetailFragment.Companion.OfferDetailResult.class);
    }
}
