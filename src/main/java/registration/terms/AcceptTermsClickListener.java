/*
 * Click handler that tells the terms fragment to show page 0, where DeclineTermsClickListener
 * shows page 1.
 */
package registration.terms;

import android.view.View;

import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;

public final class AcceptTermsClickListener implements View.OnClickListener {
    public final TermsAndConditionFragment fragment;

    public AcceptTermsClickListener(TermsAndConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.showPage(0);
    }
}
