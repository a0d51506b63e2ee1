package app.rewards;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment;

/**
 * Expects Boolean values. Any other type throws ClassCastException, and a null throws
 * NullPointerException on unboxing.
 */
public final class LoadingStateObserver implements Observer {

    public final CoreRewardsTermsAndConditionsFragment fragment;

    public LoadingStateObserver(CoreRewardsTermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CoreRewardsTermsAndConditionsFragment fragment = this.fragment;
        if (booleanValue) {
            ContentLoadingProgressBar progressBar = fragment.getBinding().progressBar;
            // View.post runs this later on the progress bar's message queue, after onChanged has
            // returned.
            progressBar.post(new androidx.core.widget.d_2(progressBar));
            return;
        }
        fragment.getBinding().progressBar.a();
    }
}
