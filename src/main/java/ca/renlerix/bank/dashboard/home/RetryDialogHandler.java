/*
 * On a false flag, builds a dialog from a layout, an image and string resources, attaches a
 * PtpDialogConfirmListener bound to the fragment, stores the shown dialog as the fragment's offer
 * banner and makes it non-cancelable; a true flag does nothing.
 */
package ca.renlerix.bank.dashboard.home;

import kotlin.Unit;
import app.dialog9.CtcDialogBuilder;
import functions.OneArgFunction;

public final class RetryDialogHandler implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public RetryDialogHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        boolean isRateLimitExceeded = (boolean) o;
        if (!isRateLimitExceeded) {
            CtcDialogBuilder builder = new CtcDialogBuilder();
            builder.layoutId = 2131558761;
            builder.dialogHeading = fragment.getString(2132018992);
            builder.imageUrl = 2131231456;
            builder.buttonText = fragment.getString(2132018860);
            builder.dialogDescription = fragment.getString(2132017905);
            builder.listener = new PtpDialogConfirmListener(fragment);
            fragment.setOfferBanner(builder.show(fragment.requireActivity()));
            // setCancelable(false) runs after show(), on the dialog read back from the fragment,
            // so back presses and outside taps cannot dismiss it once it is shown.
            fragment.getOfferBanner().setCancelable(false);
        }

        return Unit.INSTANCE;
    }
}
