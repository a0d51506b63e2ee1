package app.ptp.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageVersionFunction implements Function0 {
    public final int kind;

    public StorageVersionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Selects which of the merged callbacks runs.
        switch (kind) {
            // Nothing builds a kind other than 0 (its obfuscated Braze call stood here): every kind returns Unit.
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
