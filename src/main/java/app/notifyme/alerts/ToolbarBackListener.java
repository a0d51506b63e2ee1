/*
 * Decides what the toolbar back button does on the alerts screen: leave at once, or first ask
 * whether to discard edits.
 */
package app.notifyme.alerts;

import ca.renlerix.bank.notifyme.alerts.AlertPreferencesAdapter;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

public final class ToolbarBackListener implements CttCenteredBackClickListenerToolbar.BackClickListener {
    public final BankNotifyMeAlertsFragment fragment;

    public ToolbarBackListener(BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment) {
        this.fragment = bankNotifyMeAlertsFragment;
    }

    @Override
    public final void onBackClick() {
        BankNotifyMeAlertsFragment bankNotifyMeAlertsFragment = this.fragment;
        AlertPreferencesAdapter alertPreferencesAdapter = bankNotifyMeAlertsFragment.notifyMeAlertsAdapter;
        // Leaves for a fixed destination with no arguments when there is no adapter, the adapter
        // is not initialized, or hasUnsavedChanges is false. Only an initialized adapter with
        // pending changes brings up the discard dialog. The null check comes first, so the
        // isInitialized read never runs on a missing adapter.
        if (alertPreferencesAdapter == null || !alertPreferencesAdapter.isInitialized || !bankNotifyMeAlertsFragment.hasUnsavedChanges()) {
            bankNotifyMeAlertsFragment.getNavController().navigate(2131362489, null);
        } else {
            bankNotifyMeAlertsFragment.showDiscardDialog();
        }
    }
}
