/*
 * Shows or hides the fragment's loading view to match each Boolean the observed data emits: true
 * makes it visible, false removes it.
 */
package app.loyalty2;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

public final class ProgressVisibilityObserver implements Observer {
    public final RewardsTermsAndConditionsFragment fragment;

    public ProgressVisibilityObserver(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing means a null value throws NullPointerException, and a value of another type
        // throws ClassCastException.
        boolean visible = ((Boolean) obj).booleanValue();
        RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment = this.fragment;
        if (visible) {
            rewardsTermsAndConditionsFragment.binding.loaderView.setVisibility(View.VISIBLE);
        } else {
            // The hidden bar takes no layout space.
            rewardsTermsAndConditionsFragment.binding.loaderView.setVisibility(View.GONE);
        }
    }
}
