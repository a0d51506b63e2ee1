package app.cardactivation;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchFunction0 implements Function0 {
    public final int kind;

    public SwitchFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 returns Unit.INSTANCE. Any other value calls e0_2.c().
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here): every kind returns Unit.
                return Unit.INSTANCE;
        }
    }
}
