package app.cardactivation;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchFunction0Text implements Function0 {
    public final int kind;
    public final Object text;

    public SwitchFunction0Text(Object text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // kind 0 needs a BankCardActivationFragment, and any other kind needs a String. A mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((BankCardActivationFragment) this.text).navigateToNextStep();
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here): every kind returns Unit.
                return Unit.INSTANCE;
        }
    }
}
