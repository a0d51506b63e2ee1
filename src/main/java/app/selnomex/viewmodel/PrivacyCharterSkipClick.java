/*
 * Click listener that passes its fragment to the static PrivacyCharterPagerFragment.onSkipClicked
 * instead of calling an instance method; the clicked view is not used.
 */
package app.selnomex.viewmodel;

import android.view.View;

import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

public final class PrivacyCharterSkipClick implements View.OnClickListener {
    public final PrivacyCharterPagerFragment fragment;

    public PrivacyCharterSkipClick(PrivacyCharterPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyCharterPagerFragment.onSkipClicked(this.fragment);
    }
}
