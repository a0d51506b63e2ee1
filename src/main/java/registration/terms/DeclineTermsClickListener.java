/*
 * Click handler that tells the terms fragment to show page 1, where AcceptTermsClickListener shows
 * page 0.
 */
package registration.terms;

import android.view.View;

import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;

public final class DeclineTermsClickListener implements View.OnClickListener {
    public final TermsAndConditionFragment fragment;

    public DeclineTermsClickListener(TermsAndConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.showPage(1);
    }
}
