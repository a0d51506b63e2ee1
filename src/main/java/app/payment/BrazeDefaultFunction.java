package app.payment;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BrazeDefaultFunction implements Function0 {
    public final int kind;

    public BrazeDefaultFunction(int i) {
        this.kind = i;
    }

    /**
     * Kind 0 has no side effect and returns Unit.INSTANCE. Any other kind returns the result of
     * Braze.h1().
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Braze.h1();
        }
    }
}
