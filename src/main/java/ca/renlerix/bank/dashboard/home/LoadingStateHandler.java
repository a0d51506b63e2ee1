package ca.renlerix.bank.dashboard.home;

import androidx.lifecycle.E_2;
import kotlin.Unit;
import functions.OneArgFunction;
import kotlinx.coroutines.e_2;

public final class LoadingStateHandler implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public LoadingStateHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // interruptEnabled is always the negation of the input and is set before either branch
        // runs; null input throws.
        fragment.interruptEnabled = !(boolean) (Boolean) o;
        if ((boolean) (Boolean) o) {
            // True starts RedeemPauseDialogCoroutine1 through e_2.c; false dismisses the reminder
            // fragment instead.
            e_2.c(E_2.a(this.fragment),
                    null,
                    null,
                    new RedeemPauseDialogCoroutine1(fragment, null),
                    3);
        } else {

            fragment.dismissReminderFragment();

        }
        return Unit.INSTANCE;
    }

}
