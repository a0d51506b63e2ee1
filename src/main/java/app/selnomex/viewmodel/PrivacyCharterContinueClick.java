/*
 * Click listener that forwards every click to onContinueClicked on the privacy charter pager
 * fragment it was built with, without looking at which view was tapped.
 */
package app.selnomex.viewmodel;

import android.view.View;

import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

public final class PrivacyCharterContinueClick implements View.OnClickListener {
    public final PrivacyCharterPagerFragment fragment;

    public PrivacyCharterContinueClick(PrivacyCharterPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onContinueClicked();
    }
}
