/*
 * Same behaviour as FragmentCallback: every invoke advances the bound fragment with
 * navigateToNextStep, then hands back Unit.INSTANCE.
 */
package app.cardactivation;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FragmentCallbackAlt2 implements Function0 {
    public final BankCardActivationFragment fragment;

    public FragmentCallbackAlt2(BankCardActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.navigateToNextStep();
        return Unit.INSTANCE;
    }

}
