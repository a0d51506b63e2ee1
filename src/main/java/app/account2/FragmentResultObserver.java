package app.account2;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.ui.base.BaseNavFragment;
import ca.renlerix.bank.R;
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;

import dialog.CtcDialogBuilder;

import app.emailpreferences.ConfirmDialogCallback;

/**
 * Observer shared by two fragments. type picks the branch, and target must be the matching
 * fragment class or the cast throws ClassCastException.
 */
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
                ReportCardLostStolenFragment reportCardLostStolenFragment =
                        (ReportCardLostStolenFragment) target;

                // Type 0 opens the report-lost-card error screen with a fixed error code and the
                // primary transient reference. The observed value is ignored here.
                Bundle errorInfo = new Bundle();
                errorInfo.putString("reportLostCardErrorCode", "4001");
                errorInfo.putString(
                        "transientReferenceId", reportCardLostStolenFragment.primaryTransientReference);

                reportCardLostStolenFragment.getNavController().navigate(R.id.actionReportLostStolenFragmentOneToOne,
                                                    errorInfo);
                break;
            // Any type other than 0: the value must be a non-null Boolean; getClass() throws on
            // null before any UI changes.
            default:
                ManageEmailPreferencesFragment manageEmailPreferencesFragment = (ManageEmailPreferencesFragment) target;

                ((Boolean) obj).getClass();
                // Loading is hidden before the confirmation dialog appears.
                manageEmailPreferencesFragment.setLoadingVisible(false);
                CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
                ctcDialogBuilder.layoutId = 2131558654;
                ctcDialogBuilder.heading = manageEmailPreferencesFragment.getString(2132018992);
                ctcDialogBuilder.clickableId = 2131363070;
                ctcDialogBuilder.subHeading = manageEmailPreferencesFragment.getString(2132018837);
                ctcDialogBuilder.clickableText = manageEmailPreferencesFragment.getString(2132019826);
                ctcDialogBuilder.phoneRedirectDisabled = true;
                ctcDialogBuilder.imageId = 2131231456;
                ctcDialogBuilder.buttonText = manageEmailPreferencesFragment.getString(2132018860);
                ctcDialogBuilder.description = manageEmailPreferencesFragment.getString(2132018839);
                ctcDialogBuilder.listener = new ConfirmDialogCallback(manageEmailPreferencesFragment);
                // The dialog handle is kept in ownerCallbacks; unlike the lost-card dialog, it is
                // left cancelable.
                manageEmailPreferencesFragment.ownerCallbacks = ctcDialogBuilder.show(manageEmailPreferencesFragment.requireActivity());
                break;
        }
    }
}
