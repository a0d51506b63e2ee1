package app.cardactivation;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchFunction0Value implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchFunction0Value(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // kind 0 needs a BankCardActivationFragment, and any other kind needs a String. A mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((BankCardActivationFragment) this.value).navigateToNextStep();
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here): every kind returns Unit.
                return Unit.INSTANCE;
        }
    }
}
