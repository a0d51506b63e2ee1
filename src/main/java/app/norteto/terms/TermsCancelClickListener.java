/*
 * Click listener for the terms pager fragment; every click, whatever view is passed, asks the
 * fragment to open the English terms.
 */
package app.norteto.terms;

import android.view.View;

import ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc.NorteToTermsAndConditionsPagerFragment;

public final class TermsCancelClickListener implements View.OnClickListener {
    public final NorteToTermsAndConditionsPagerFragment fragment;

    public TermsCancelClickListener(NorteToTermsAndConditionsPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.openEnglishTerms();
    }
}
