/*
 * Reacts to an Account result. When the account is null or has no loyalty card, and no secondary
 * dialog is stored on the fragment, it builds an error dialog from string resources, attaches a
 * ConfirmDialogListener bound to the fragment, and stores the shown dialog as the fragment's
 * secondary dialog.
 */
package ca.renlerix.bank.dashboard.home;

import ca.renlerix.retail.common.domain.model.Account;
import kotlin.Unit;
import app.dialog3.ErrorDialogBuilder;
import functions.OneArgFunction;

public final class AccountDialogHandler implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public AccountDialogHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Account account = (Account) o;

        Object loyaltyCard = account != null ? account.getLoyaltyCard() : null;
        if (loyaltyCard == null) {
            // Because the stored dialog is checked first, a repeated missing-card result shows no
            // second dialog while one is still stored.
            if (fragment.getSecondaryDialog() == null) {
                ErrorDialogBuilder builder = new ErrorDialogBuilder();
                builder.dialogHeading = fragment.getString(2132017902);
                builder.buttonText = fragment.getString(2132018860);
                builder.dialogDescription = fragment.getString(2132017901);
                builder.callback = new ConfirmDialogListener(fragment);
                fragment.setSecondaryDialog(builder.show(fragment.requireActivity()));
            }
        }

        return Unit.INSTANCE;
    }
}
