package norteto.addcard;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RetryDispatchFunction implements Function0<Unit> {
    // Selects which of the merged bodies runs.
    public final int index;

    public RetryDispatchFunction(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Only index 0 is special; every other value, negative included, falls through to the
        // default body.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Every caller passes 0 (the decompiled class was shared with an obfuscated Braze task).
                return Unit.INSTANCE;
        }
    }
}
