/*
 * A true value makes the fragment's loader view visible. False or null sets it to GONE, so it
 * takes no space.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment;

/** Shows the offer details screen's loader while an activation is in flight. */
public final class LoadingObserver implements Observer<Boolean> {
    public final OffersDetailFragment fragment;
    public final int kind;

    public LoadingObserver(OffersDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean loading) {
        // Boolean.TRUE.equals treats null as false without unboxing, which would throw.
        fragment.binding.loaderView.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
