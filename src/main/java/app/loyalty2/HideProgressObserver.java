/*
 * Hides the fragment's loading view whenever the observed value changes; the value is never read,
 * so any emission, including null, only ends the loading state.
 */
package app.loyalty2;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

public final class HideProgressObserver implements Observer {
    public final RewardsTermsAndConditionsFragment fragment;

    public HideProgressObserver(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.binding.loaderView.setVisibility(View.GONE);
    }
}
