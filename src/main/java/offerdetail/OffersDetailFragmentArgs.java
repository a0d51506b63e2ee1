/*
 * fromBundle sets the class loader so the parcelable Offer can be unparcelled. It then throws
 * IllegalArgumentException when the offer key is absent.
 */
package offerdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.retail.cttoffers.core.model.Offer;

/** The offer details screen's argument: the offer, under the key the offers widget puts it. */
public final class OffersDetailFragmentArgs {
    public static final String OFFER_KEY = "Triangle loyalty selected offer key";

    private final Offer offer;

    private OffersDetailFragmentArgs(Offer offer) {
        this.offer = offer;
    }

    @NonNull
    public static OffersDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(OffersDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey(OFFER_KEY)) {
            throw new IllegalArgumentException("Required argument \"offer\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds null passes the check and yields a null offer.
        return new OffersDetailFragmentArgs((Offer) bundle.getParcelable(OFFER_KEY));
    }

    public Offer getOffer() {
        return offer;
    }
}
