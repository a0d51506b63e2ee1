package app.account2;

import android.view.View;

import analytics.events.AnalyticsEvent;
import analytics.events.BankCardEvent;
import analytics.events.BankReportLostStolenEvent;
import app.ui.base.BaseNavFragment;
import app.callbacks.CallbackFactory;
import ca.renlerix.bank.R;
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;
import app.emailpreferences.ManageEmailPreferencesViewModel;
import app.emailpreferences.OptInUpdateCallback;

/**
 * One click listener shared by two fragments. type picks the branch, and target must be the
 * matching fragment class or the cast throws ClassCastException.
 */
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
            // Type 0 is the report-lost-card cancel: the cancel event is sent before the log-out
            // navigation message is posted.
            case 0:
                ReportCardLostStolenFragment reportCardLostStolenFragment =
                        (ReportCardLostStolenFragment) baseNavFragment;
                ((ReportCardViewModel) reportCardLostStolenFragment.getViewModel()).analyticsBus.dispatchToOthers(
                        new BankReportLostStolenEvent("Triangle_LostAndStolen_Cancel"));

                DashboardMessages.postMessage(R.id.actionReportLostStolenLogOut,
                                             reportCardLostStolenFragment.getNavController());
                break;
            // Any type other than 0 is treated as the email-preferences screen.
            default:
                ManageEmailPreferencesFragment manageEmailPreferencesFragment = (ManageEmailPreferencesFragment) baseNavFragment;
                // The loading indicator is shown before the request starts.
                manageEmailPreferencesFragment.setLoadingVisible(true);
                ((ManageEmailPreferencesViewModel) manageEmailPreferencesFragment.getViewModel()).analyticsEventBus
                        .dispatch(new BankCardEvent(AnalyticsEvent.EDIT_EMAIL_MANAGE_EMAIL_PREFERENCES.getAnalyticsName()));
                ManageEmailPreferencesViewModel viewModel = manageEmailPreferencesFragment.getViewModel();
                // Both callbacks are combined so one request reports its loading state to
                // loadingLiveData and its result to OptInUpdateCallback.
                viewModel.l2StepUpNetworkClient.execute(CallbackFactory.combine(
                        CallbackFactory.loadingCallback(viewModel.loadingLiveData),
                        new OptInUpdateCallback(viewModel)));
                break;
        }
    }
}
