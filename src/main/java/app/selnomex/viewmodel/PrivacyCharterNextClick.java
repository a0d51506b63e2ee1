/*
 * Click listener that calls onContinueClicked on its fragment, so it runs the same handler as
 * PrivacyCharterContinueClick; the clicked view is not used.
 */
package app.selnomex.viewmodel;

import android.view.View;

import ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment;

public final class PrivacyCharterNextClick implements View.OnClickListener {
    public final PrivacyCharterPagerFragment fragment;

    public PrivacyCharterNextClick(PrivacyCharterPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onContinueClicked();
    }
}
