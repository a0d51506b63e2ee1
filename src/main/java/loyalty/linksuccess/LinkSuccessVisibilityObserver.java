/*
 * Makes loaderView VISIBLE while the observed Boolean is true and GONE when it is false, so the
 * loader takes no space when hidden. A null value throws NullPointerException when unboxed.
 */
package loyalty.linksuccess;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;

public final class LinkSuccessVisibilityObserver implements Observer {
    public final LoyaltyCardLinkSuccessFragment fragment;

    public LinkSuccessVisibilityObserver(LoyaltyCardLinkSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        boolean isLoading = (Boolean) value;
        int visibility;
        if (isLoading) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        fragment.binding.loaderView.setVisibility(visibility);
    }
}
