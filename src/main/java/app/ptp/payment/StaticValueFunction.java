package app.ptp.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StaticValueFunction implements Function0 {
    public final int kind;

    public StaticValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Selects which of the merged callbacks runs.
        switch (kind) {
            // Kind 0 does nothing and returns Unit. Any other kind delegates to the call below.
            case 0:
                return Unit.INSTANCE;
            default:
                return com.braze.storage.q_2.c();
        }
    }
}
