package app.cardactivation;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchFunction0Bound implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0Bound(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // kind 0 needs target to be a BankCardActivationFragment, and any other kind needs an
        // e0_2. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((BankCardActivationFragment) this.target).navigateToNextStep();
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here): every kind returns Unit.
                return Unit.INSTANCE;
        }
    }
}
