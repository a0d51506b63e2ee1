/*
 * Kotlin callback that, when invoked, navigates the fragment's controller to a fixed destination
 * with no arguments.
 */
package app.notifyme.verify;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;

import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class VerifyPhoneNavigateAction implements Function0 {
    public final BankNotifyMeVerifyPhoneNumberFragment fragment;

    public VerifyPhoneNavigateAction(BankNotifyMeVerifyPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        NavController navController = this.fragment.getNavController();
        // The same id is both the navigate id and the NavOptions pop-up-to id, with the inclusive
        // flag false; the four -1 values set no animation resources.
        navController.navigate(
                2131362489,
                null,
                new NavOptions(
                        false,
                        false,
                        2131362489,
                        false,
                        false,
                        -1,
                        -1,
                        -1,
                        -1
                )
        );

        // Function0 requires a returned object; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
