/*
 * Observer that, for type 0, answers any emitted value by navigating the lost-card report screen
 * to its error destination with an error Bundle. The value it receives is never read, so every
 * emission leads to the same navigation. Other types do nothing.
 */
package app.account2;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.ui.base.BaseNavFragment;
import ca.renlerix.bank.R;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;



public final class FragmentResultObserver implements Observer {
    public final int type;
    public final BaseNavFragment target;

    public FragmentResultObserver(BaseNavFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The same fragment type rule as the click listener holds: a target of any other
                // class throws a ClassCastException here.
                ReportCardLostStolenFragment reportCardLostStolenFragment =
                        (ReportCardLostStolenFragment) target;

                // The error code is always the constant "4001", whatever was observed. The
                // transient reference is read from the fragment at the moment of the change.
                Bundle errorInfo = new Bundle();
                errorInfo.putString("reportLostCardErrorCode", "4001");
                errorInfo.putString(
                        "transientReferenceId", reportCardLostStolenFragment.getPrimaryTransientReference());

                reportCardLostStolenFragment.getNavController().navigate(R.id.actionReportLostStolenFragmentOneToOne,
                                                    errorInfo);
                break;
            // Other types served another version of ManageEmailPreferencesFragment (members it lacks); this
            // version observes with observers of its own, and every screen here passes type 0.
            default:
                break;
        }
    }
}
