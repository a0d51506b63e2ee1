/*
 * Turns a Boolean into fragment state. The interrupt flag is set to the value's negation before
 * one of two branches runs. The coroutine launched on true is tied to the fragment's lifecycle
 * scope, so it is cancelled when that lifecycle is destroyed.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadingStateHandler implements Function1<Boolean, Unit> {

    public final BankDashBoardHomeFragment fragment;

    public LoadingStateHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean o) {
        // This is set before branching, so true disables interrupts and false enables them; a null
        // Boolean throws NullPointerException when unboxed here.
        fragment.setInterruptEnabled(!(boolean) o);
        if ((boolean) o) {
            // True starts redeemPauseDialog in the fragment's lifecycle scope; false dismisses the
            // reminder fragment instead.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> RedeemPauseDialogCoroutineKt.redeemPauseDialog(fragment, continuation));
        } else {

            fragment.dismissReminderFragment();

        }
        return Unit.INSTANCE;
    }

}
