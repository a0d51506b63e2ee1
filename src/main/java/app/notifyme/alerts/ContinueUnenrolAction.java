/*
 * When invoked, logs a ContinueUnenroment_button_tap screen event. It then asks the alerts network
 * client to maintain alert preferences with the UNENROL action for the fragment's transient
 * reference id.
 */
package app.notifyme.alerts;

import app.callbacks.CallbackFactory;

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContinueUnenrolAction implements Function0 {
    public final BankNotifyMeAlertsFragment fragment;

    public ContinueUnenrolAction(BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment) {
        this.fragment = bankNotifyMeAlertsFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().trackScreenEvent("ContinueUnenroment_button_tap");
        NotifyMeAlertsViewModel viewModel = this.fragment.getViewModel();
        String transientReferenceId = String.valueOf(this.fragment.transientReferenceId);
        // The callback joins a loading callback bound to the view model's loading state with a
        // MainAlertPrefCallback for the same view model.
        viewModel.getBankNotifyMeNetworkClient().maintainAlertPreferences(transientReferenceId, "UNENROL", CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new MainAlertPrefCallback(viewModel)));
        return Unit.INSTANCE;
    }
}
