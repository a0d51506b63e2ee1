/*
 * Callback that, on true, builds and shows a loading dialog with a progress drawable, stores it on
 * the fragment as its offer banner and marks it non-cancelable.
 */
package ca.renlerix.bank.dashboard.home;

import ca.renlerix.app.R;

import app.dialog9.CtcDialogBuilder;

import functions.OneArgFunction;

import kotlin.Unit;

/**
 * When the value is true, shows a non-cancelable loading dialog and keeps it on the fragment.
 */
public final class ShowLoadingDialogCallback implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public ShowLoadingDialogCallback(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // False returns at once; a null argument fails at unboxing.
        if (!(Boolean) obj) {
            return Unit.INSTANCE;
        } else {
            CtcDialogBuilder builder = new CtcDialogBuilder();
            builder.layoutId = R.layout.compose_dialog_loading;
            BankDashBoardHomeFragment homeFragment = this.fragment;
            builder.dialogHeading = homeFragment.getString(R.string.bank_logging_you_in);
            builder.imageUrl = R.drawable.animatable_progress;
            builder.buttonText = homeFragment.getString(R.string.dismiss);
            builder.dialogDescription = homeFragment.getString(R.string.bank_middle_loading_your_card_balance);
            builder.listener = new PtpDialogCancelListener(homeFragment);
            // No stored dialog is checked first, so each true call shows another dialog and
            // replaces the stored reference.
            homeFragment.setOfferBanner(builder.show(homeFragment.requireActivity()));
            // Read back through the getter, so this must run after the setter above.
            homeFragment.getOfferBanner().setCancelable(false);
        }
        return Unit.INSTANCE;
    }
}
