/*
 * LiveData observer that shows the fragment's progress bar when it receives true and hides it when
 * it receives false.
 */
package app.rewards;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment;

public final class LoadingStateObserver implements Observer {

    public final CoreRewardsTermsAndConditionsFragment fragment;

    public LoadingStateObserver(CoreRewardsTermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Casts and unboxes the value, so anything other than a Boolean throws ClassCastException
        // and null throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CoreRewardsTermsAndConditionsFragment fragment = this.fragment;
        if (booleanValue) {
            ContentLoadingProgressBar progressBar = fragment.getBinding().progressBar;
            // show() posts to the progress bar's message queue, so it runs after onChanged has
            // returned.
            progressBar.show();
            // Returns early so hide is not also called for the same true value.
            return;
        }
        fragment.getBinding().progressBar.hide();
    }
}
