/*
 * Click handler whose type, fixed at construction, picks its behaviour in a switch. Type 0 sends a
 * lost-or-stolen cancel analytics event, then posts the log-out action for the lost-card report
 * screen. Any other type does nothing.
 */
package app.account2;

import android.view.View;

import analytics.events.BankReportLostStolenEvent;
import app.ui.base.BaseNavFragment;
import ca.renlerix.bank.R;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseNavFragment target;

    public FragmentClickListener(BaseNavFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseNavFragment baseNavFragment = this.target;
        switch (i) {
            case 0:
                // Type 0 needs the target to be a ReportCardLostStolenFragment; any other fragment
                // fails this cast with a ClassCastException.
                ReportCardLostStolenFragment reportCardLostStolenFragment =
                        (ReportCardLostStolenFragment) baseNavFragment;
                reportCardLostStolenFragment.getViewModel().getAnalyticsBus().dispatchToOthers(
                        new BankReportLostStolenEvent("Triangle_LostAndStolen_Cancel"));

                // This runs only after the analytics dispatch above, so the cancel event is sent
                // before the log-out action id and nav controller reach
                // DashboardMessages.postMessage.
                DashboardMessages.postMessage(R.id.actionReportLostStolenLogOut,
                                             reportCardLostStolenFragment.getNavController());
                break;
            // Other types served another version of ManageEmailPreferencesFragment (members it lacks); this
            // version handles its own clicks, and every screen here passes type 0.
            default:
                break;
        }
    }
}
