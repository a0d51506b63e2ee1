/*
 * Each non-null error shows the something_went_wrong string through OfferUtils.showMessage. A null
 * value is ignored, so clearing the observed value shows nothing.
 */
package observers;

import androidx.lifecycle.Observer;

import ca.renlerix.app.R;
import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;

import offerutils.OfferUtils;

/** A failed activation: the offer details screen tells the member that something went wrong. */
public final class StateObserver implements Observer<Throwable> {
    public final OffersDetailFragment fragment;
    public final int kind;

    public StateObserver(OffersDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Throwable error) {
        if (error != null) {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // error arrives.
            OfferUtils.showMessage(fragment.requireContext(), fragment.getString(R.string.something_went_wrong));
        }
    }
}
