/*
 * Callback that ignores its Boolean value and, while the fragment holds no secondary dialog,
 * builds an error dialog from string resources, shows it over the fragment's activity and stores
 * it back on the fragment.
 */
package ca.renlerix.bank.dashboard.home;

import ca.renlerix.app.R;

import app.dialog3.ErrorDialogBuilder;

import functions.OneArgFunction;

import kotlin.Unit;

/**
 * Shows the secondary dialog if none is currently held by the fragment.
 */
public final class ShowDialogIfAbsentCallback implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public ShowDialogIfAbsentCallback(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        BankDashBoardHomeFragment homeFragment = this.fragment;
        // Repeated calls do nothing while a dialog is stored, so these dialogs do not stack.
        if (homeFragment.getSecondaryDialog() == null) {
            ErrorDialogBuilder builder = new ErrorDialogBuilder();
            builder.dialogHeading = homeFragment.getString(R.string.session_expired);
            builder.buttonText = homeFragment.getString(R.string.dismiss);
            builder.dialogDescription = homeFragment.getString(R.string.dashboard_loading_failed_message);
            builder.callback = new DismissDialogListener(homeFragment);
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            homeFragment.setSecondaryDialog(builder.show(homeFragment.requireActivity()));
        }
        return Unit.INSTANCE;
    }
}
