/*
 * Ends a pending request on any change of the observed value, whose content is never read, by
 * hiding the loading view and showing a fixed error string in the fragment's dialog.
 */
package app.loyalty2;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

public final class FailureMessageObserver implements Observer {
    public final RewardsTermsAndConditionsFragment fragment;

    public FailureMessageObserver(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment = this.fragment;
        // Hidden before the dialog appears, so the loader never stays on screen behind the
        // message.
        rewardsTermsAndConditionsFragment.binding.loaderView.setVisibility(View.GONE);
        rewardsTermsAndConditionsFragment.showDialog(rewardsTermsAndConditionsFragment.getString(2132020357));
    }
}
