/*
 * Handles a click that starts merging a loyalty card. It reads the account's merge status through
 * the fragment's view model. A non-null status other than NONE blocks the action and shows an
 * error dialog that carries that status. Otherwise the click is logged as an analytics event and a
 * dashboard message is posted to the fragment's navigation controller.
 */
package account.rentedor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.account.manage_cards.RenteDorFragment;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;

import analytics.benefits.AccountAnalyticsEvent;

import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent;

import account.AccountCategory;

public final class MergeStatusClickListener implements View.OnClickListener {
    public final RenteDorFragment fragment;

    public MergeStatusClickListener(RenteDorFragment renteDorFragment) {
        this.fragment = renteDorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RenteDorFragment renteDorFragment = this.fragment;
        // Both null and NONE count as clear to proceed; any other status means the account is
        // already in a merge state.
        if (renteDorFragment.getViewModel().cardRepository.getAccount().getMergeStatus() != null && renteDorFragment.getViewModel().cardRepository.getAccount().getMergeStatus() != AccountCategory.NONE) {
            MergeStatusErrorDialog mergeStatusErrorDialog = new MergeStatusErrorDialog();
            FragmentManager parentFragmentManager = renteDorFragment.getParentFragmentManager();
            FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            // Adding the dialog transaction to the back stack lets the back button dismiss it.
            transaction.addToBackStack(null);
            Bundle bundle = new Bundle();
            // The dialog receives its source (ACCOUNT) and the blocking status through these
            // arguments.
            bundle.putSerializable("merge_status_error_source", MergeStatusErrorDialog.Source.ACCOUNT);
            bundle.putSerializable("merge_status", renteDorFragment.getViewModel().cardRepository.getAccount().getMergeStatus());
            mergeStatusErrorDialog.setArguments(bundle);
            mergeStatusErrorDialog.show(transaction, "MergeStatus");
            // Returning here keeps a blocked click from being logged or starting navigation.
            return;
        }
        RenteDorViewModel viewModel = renteDorFragment.getViewModel();
        AccountAnalyticsEvent event = AccountAnalyticsEvent.CLICK_MERGE_LOYALTY_CARD;
        viewModel.analytics.post(new AccountSettingEvent(event.getAnalyticsName()));
        DashboardMessages.postMessage(2131364686, renteDorFragment.getNavController());
    }
}
